/*
 * Starts the stub HTTP server in a child JVM and blocks until it prints a line containing "ready".
 * answers() checks whether something already listens on port 80, so every test class can call
 * start() and share one server. start() is synchronized, so concurrent callers cannot launch two.
 * A shutdown hook destroys the child when the test JVM exits.
 */
package com.branenex.latestvideostatus;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the server stand-in (stubs/server) as its own process, unless one already answers on
 * 127.0.0.1:80, and stops it when the test JVM ends.
 */
public final class StandInServer {
    private static Process process;

    public static synchronized void start() throws Exception {
        if (answers()) {
            return;
        }
        // Same Java installation as the tests; the class path is relative to the working
        // directory.
        String java = System.getProperty("java.home") + "/bin/java";
        process = new ProcessBuilder(java, "-cp", "target/classes", "server.StubServer")
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        // Server output, with stderr merged, is echoed until the ready line.
        while ((line = out.readLine()) != null && !line.contains("ready")) {
            System.out.println(line);
        }
        // A null line means the output ended before "ready", so the child exited.
        if (line == null) {
            throw new IllegalStateException("server stand-in did not start");
        }
        final Process started = process;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
    }

    private static boolean answers() {
        try (Socket socket = new Socket()) {
            // Waits at most 500 ms; any failure counts as not answering.
            socket.connect(new InetSocketAddress("127.0.0.1", 80), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
