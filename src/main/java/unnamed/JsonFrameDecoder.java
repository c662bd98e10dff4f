/* Parses WebSocket text frames as JSON; text that is not JSON is answered with PARSE_ERROR. */
package unnamed;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

import java.util.List;

public class JsonFrameDecoder extends MessageToMessageDecoder<TextWebSocketFrame> {
    @Override
    protected void decode(ChannelHandlerContext ctx, TextWebSocketFrame frame, List<Object> out) {
        try {
            out.add(JsonParser.parseString(frame.text()));
        } catch (JsonParseException e) {
            ctx.channel().writeAndFlush(ErrorCode.PARSE_ERROR.toResponse(e.getMessage()));
        }
    }
}
