// Stand-in for the Pusher server: a WebSocket server speaking what the client uses.
package standins;

import com.google.gson.*;

import java.net.InetSocketAddress;
import java.util.*;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public final class PusherServer extends WebSocketServer {
    public PusherServer(int port) {
        super(new InetSocketAddress("localhost", port));
        setReuseAddr(true);
        start();
    }

    public void send(String event) {
        String channel = JsonParser.parseString(event).getAsJsonObject().get("channel").getAsString();
        for (WebSocket socket : getConnections()) {
            if (socket.<Set<String>>getAttachment().contains(channel)) socket.send(event);
        }
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        socket.setAttachment(new HashSet<String>());
        socket.send("{\"event\":\"pusher:connection_established\",\"data\":\"{\\\"socket_id\\\":\\\"1.1\\\"}\"}");
    }

    @Override
    public void onMessage(WebSocket socket, String message) {
        // Only subscribe is handled: unlike Pusher, pusher:ping gets no pusher:pong,
        // pusher:unsubscribe is ignored, and private channels join without auth.
        if (message.contains("\"pusher:subscribe\"")) {
            String channel = JsonParser.parseString(message).getAsJsonObject().getAsJsonObject("data").get("channel").getAsString();
            socket.<Set<String>>getAttachment().add(channel);
            socket.send("{\"event\":\"pusher_internal:subscription_succeeded\",\"channel\":\"" + channel + "\",\"data\":\"{}\"}");
        }
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
    }

    @Override
    public void onStart() {
    }
}
