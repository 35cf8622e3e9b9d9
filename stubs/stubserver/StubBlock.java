// Stand-in for a Minecraft block: its type, a sign's lines and a skull's type and owner.
package stubserver;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.block.Skull;

class StubBlock implements Block {

	private final StubWorld world;
	private final int x, y, z;
	private Material type;
	private String[] lines;
	private SkullType skullType;
	private String owner;

	/**
	 * Every block starts as air here, whatever its height, unlike a generated world.
	 */
	StubBlock(StubWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		set(Material.AIR);
	}

	void set(Material type) {
		this.type = type;
		lines = new String[] {"", "", "", ""};
		skullType = SkullType.SKELETON;
		owner = null;
	}

	void setLines(String[] lines) {
		this.lines = lines.clone();
	}

	String describe() {
		if (type == Material.SKULL) return type + " " + skullType + " " + owner;
		return type + (getState() instanceof Sign ? " " + String.join("|", lines) : "");
	}

	@Override
	public BlockState getState() {
		// Only signs and skulls get their own state here; Bukkit gives many more block types a
		// specific state class.
		if (type == Material.SIGN_POST || type == Material.WALL_SIGN) return new SignState();
		return type == Material.SKULL ? new SkullState() : new State();
	}

	@Override
	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
	}

	@Override
	public Material getType() {
		return type;
	}

	@Override
	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	/** A copy of the block, written back by update() unless the block's type changed since. */
	private class State implements BlockState {
		private final Material stateType = type;

		@Override public Block getBlock() { return StubBlock.this; }
		@Override public Material getType() { return stateType; }
		@Override public Location getLocation() { return StubBlock.this.getLocation(); }
		@Override public boolean update() { return type == stateType; }
	}

	private class SignState extends State implements Sign {
		private final String[] stateLines = lines.clone();

		@Override public String[] getLines() { return stateLines.clone(); }
		@Override public String getLine(int index) { return stateLines[index]; }
		@Override public void setLine(int index, String line) { stateLines[index] = line; }

		@Override
		public boolean update() {
			if (!super.update()) return false;
			setLines(stateLines);
			return true;
		}
	}

	private class SkullState extends State implements Skull {
		private SkullType stateSkullType = skullType;
		private String stateOwner = owner;

		@Override public SkullType getSkullType() { return stateSkullType; }
		@Override public void setSkullType(SkullType type) { stateSkullType = type; }
		@Override public String getOwner() { return stateOwner; }
		/**
		 * Any name is accepted and true returned; Bukkit's setOwner returns false for names over
		 * 16 characters.
		 */
		@Override public boolean setOwner(String name) { stateOwner = name; return true; }

		@Override
		public boolean update() {
			if (!super.update()) return false;
			skullType = stateSkullType;
			owner = stateOwner;
			return true;
		}
	}
}
