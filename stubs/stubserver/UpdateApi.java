// Stand-in for the update API that the plug-in's UpdateThread asks for the newest version: it
// listens on 127.0.0.1 and answers each POST to /api/general.php that names a resource with the
// version it was started with. Usage: UpdateApi PORT VERSION
package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

public class UpdateApi {

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/api/general.php", exchange -> {
			String body = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).readLine();
			boolean known = exchange.getRequestMethod().equals("POST") && body != null && body.matches("(.*&)?resource=\\d+(&.*)?");
			byte[] answer = (known ? args[1] : "name a resource").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(known ? 200 : 400, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		System.out.println("Update API on 127.0.0.1:" + args[0] + " answers " + args[1]);
	}
}
