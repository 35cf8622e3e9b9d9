// Stand-in for a Minecraft world: the console's one world, "world", made of the blocks it was told of.
package stubserver;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;

class StubWorld implements World {

	private final Map<String, StubBlock> blocks = new HashMap<>();

	@Override
	public String getName() {
		return "world";
	}

	@Override
	public StubBlock getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new StubBlock(this, x, y, z));
	}
}
