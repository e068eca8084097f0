/*
 * Stand-in for the wallpaper host and the ads-settings server, which can't be reached here:
 * serves the files under stubs/host/files over HTTP on 127.0.0.1 at a free port, and points
 * Global's addresses at itself. Tests and the start use it; UpdateClass's updatesUrl is set
 * from url("adsfiles/audiobiblestories.php").
 */
package stubhost;

import actually.pubg2018.wallpapershd.Global;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StubHost {
	private final HttpServer server;
	private final String base;

	public StubHost() throws IOException {
		final Path root = Paths.get("stubs/host/files").toAbsolutePath();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			if (file.startsWith(root) && Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		Global.HOST_URL = url("background/");
		Global.Tablet_Xml_Url = url("background/tablet/xml/tablet.xml");
		Global.Truutuong_Xml_Url = url("background/truutuong/xml/truutuong.xml");
		Global.Hoathinh_Xml_Url = url("background/hoathinh/xml/hoathinh.xml");
		Global.DongVat_Xml_Url = url("background/dongvat/xml/dongvat.xml");
		Global.Nature_Xml_Url = url("background/nature/xml/nature.xml");
		Global.Flower_Xml_Url = url("background/flower/xml/flower.xml");
	}

	public String url(String path) {
		return base + path;
	}

	public void stop() {
		server.stop(0);
	}
}
