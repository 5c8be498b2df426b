/*
 * Serves fixed responses to the app under test from an in-process HTTP server that starts on first
 * use. The first files() call creates the server on the loopback port named in carcalc.server and
 * parks its path-to-body map and request log in the system properties. put, hits and clear all go
 * through files(), so any of them can start it. Tests call clear() in setUp, put() the bodies they
 * need, and point the app at url().
 */
package com.elrara.apps.carcalc;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's servers for the tests: answers GETs on the address of the carcalc.server setting
 * (loopback) with what a test put under a path, 404 otherwise, and counts the requests (hits). One
 * server per JVM.
 */
public final class TestServer {

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, byte[]> files() throws Exception {
        // System properties are shared across the whole JVM, while each class loader that loads
        // this class gets its own static fields, so keeping the map here gives one server for all
        // of them.
        Map<String, byte[]> files = (Map<String, byte[]>) System.getProperties().get("test.server.files");
        if (files == null) {
            final Map<String, byte[]> served = new ConcurrentHashMap<>();
            final List<String> requested = Collections.synchronizedList(new ArrayList<String>());
            // carcalc.server must be set and carry an explicit port: a missing property makes
            // URI.create throw, and a URI without a port gives -1, which InetSocketAddress
            // rejects.
            URI uri = URI.create(System.getProperty("carcalc.server"));
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws java.io.IOException {
                    // The log keeps the path plus query, such as "/a.html?x=1", while the lookup
                    // below uses the path alone, so a query never changes which body is served.
                    requested.add(exchange.getRequestURI().toString());
                    byte[] body = served.get(exchange.getRequestURI().getPath());
                    // A length of -1 tells HttpServer that no body follows, which suits the 404.
                    exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                    if (body != null) {
                        try (OutputStream out = exchange.getResponseBody()) {
                            out.write(body);
                        }
                    }
                    exchange.close();
                }
            });
            server.start();
            files = served;
            System.getProperties().put("test.server.files", files);
            System.getProperties().put("test.server.hits", requested);
        }
        return files;
    }

    /**
     * Only joins strings and never starts the server, so a URL can be built before any file is
     * put.
     */
    public static String url(String path) {
        return System.getProperty("carcalc.server") + path;
    }

    public static void put(String path, String body) throws Exception {
        files().put(path, body.getBytes(StandardCharsets.UTF_8));
    }

    public static void put(String path, byte[] body) throws Exception {
        files().put(path, body);
    }

    /**
     * How many requests so far (since clear()) had a path and query starting with prefix.
     */
    public static int hits(String prefix) throws Exception {
        // Called first so that the hits list exists before it is read.
        files();
        int count = 0;
        // toArray copies the synchronized list under its lock, so a request arriving during the
        // count cannot break the loop; the prefix "/help" counts both "/help.html" and
        // "/help2.html?x=1".
        for (Object hit : ((List<?>) System.getProperties().get("test.server.hits")).toArray()) {
            count += hit.toString().startsWith(prefix) ? 1 : 0;
        }
        return count;
    }

    public static void clear() throws Exception {
        files().clear();
        ((List<?>) System.getProperties().get("test.server.hits")).clear();
    }
}
