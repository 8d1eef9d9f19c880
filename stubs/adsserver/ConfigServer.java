/*
 * Stand-in for the maker's ads config server, on a loopback port. GET
 * /adsserver/get_config.aspx?id=ID answers with the text of ID.txt from the given folder (404 for
 * an unknown id). The app reaches it through the JVM's proxy setting
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so the URL in the code stays as it is.
 * Usage: java adsserver.ConfigServer PORT [FOLDER], FOLDER being stubs/adsserver by default.
 */
package adsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ConfigServer
{
    public static HttpServer start(int aPort, final File aFolder) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), aPort), 0);
        server.createContext("/adsserver/get_config.aspx", new HttpHandler()
        {
            public void handle(HttpExchange aExchange) throws IOException
            {
                String query = aExchange.getRequestURI().getQuery();
                File file = new File(aFolder, (query == null ? "" : query.substring(query.indexOf('=') + 1)) + ".txt");
                byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
                aExchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
                OutputStream out = aExchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException
    {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/adsserver"));
        System.out.println("Ads config stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }
}
