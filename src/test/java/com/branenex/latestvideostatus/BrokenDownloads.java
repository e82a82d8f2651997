package com.branenex.latestvideostatus;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A local server whose connection drops partway through a video: it announces 1000 bytes and
 * closes after 100. "/watch" lists that video as the only stream, as a watch page does.
 */
public final class BrokenDownloads {

    /** Starts the server and returns its base URL. */
    public static String start() throws IOException {
        // Port 0 lets the system choose a free port. Binding to loopback keeps the server off
        // other machines.
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Built after binding, so it carries the real port, which is also used in the stream url.
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getLocalPort();
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), UTF_8));
                    String request = in.readLine();
                    // Headers are read up to the blank line and ignored. Only the request line
                    // decides the reply.
                    for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
                    }
                    OutputStream out = socket.getOutputStream();
                    // Any request line containing "/watch" gets the listing. Every other path,
                    // including /video.mp4, gets the cut-short body.
                    if (request.contains("/watch")) {
                        byte[] body = ("{\"id\":\"x\",\"title\":\"Broken\",\"streams\":[{\"itag\":18,\"extension\":\"mp4\","
                                + "\"height\":360,\"url\":\"" + base + "/video.mp4\"}]}").getBytes(UTF_8);
                        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(UTF_8));
                        out.write(body);
                    } else {
                        // Announces 1000 bytes but sends 100 and closes, so the reader hits end of
                        // stream 900 bytes early.
                        out.write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\nConnection: close\r\n\r\n".getBytes(UTF_8));
                        out.write(new byte[100]);
                    }
                    out.flush();
                } catch (IOException e) {
                    // the next request gets a fresh socket
                }
            }
        });
        // Daemon, so the endless accept loop does not keep the test JVM alive.
        thread.setDaemon(true);
        thread.start();
        return base;
    }
}
