// Stand-in for the activation (licence) server behind Constant.LOGIN_URL: a small local HTTP server that
// answers every request with a refusal in the JSON ActivationScreen reads. It never activates anything.
// By hand: java -cp target/classes com.calvanor.activation.LicenceServerStandIn [port]   (default 80)
package com.calvanor.activation;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import com.sun.net.httpserver.HttpServer;

public class LicenceServerStandIn {

	public static final String REFUSAL = "Activation refused: this is the licence-server stand-in";

	/** Starts the stand-in on loopback; each request's URI is handed to seen before it is refused. */
	public static HttpServer start(int port, final Consumer<URI> seen) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			seen.accept(exchange.getRequestURI());
			byte[] body = ("{\"resultcode\":\"0\",\"resultdesc\":\"" + REFUSAL + "\"}")
					.getBytes(StandardCharsets.ISO_8859_1);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
		start(port, uri -> System.out.println("refused " + uri));
		System.out.println("licence-server stand-in refusing on 127.0.0.1:" + port);
	}
}
