/* Writes JSON as WebSocket text frames. */
package unnamed;

import com.google.gson.JsonElement;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageEncoder;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

import java.util.List;

public class JsonFrameEncoder extends MessageToMessageEncoder<JsonElement> {
    @Override
    protected void encode(ChannelHandlerContext ctx, JsonElement json, List<Object> out) {
        // Each outgoing JsonElement becomes exactly one text frame holding its compact JSON from
        // toString, so one JSON value is never split across frames.
        out.add(new TextWebSocketFrame(json.toString()));
    }
}
