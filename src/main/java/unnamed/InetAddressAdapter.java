/*
 * Converts InetAddress values to and from their string form in a token stream, and maps null to
 * null in both directions.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class InetAddressAdapter extends ValueAdapter {
    @Override
    public final Object readValue(TokenReader tokenReader) throws UnknownHostException {
        // Token 9 is a JSON null
        if (tokenReader.peekToken() == 9) {
            tokenReader.skipNull();
            return null;
        }
        // getByName parses a literal address directly, but a host name may trigger a DNS lookup.
        return InetAddress.getByName(tokenReader.readString());
    }

    @Override
    public final void writeValue(TokenWriter tokenWriter, Object obj) throws IOException {
        InetAddress inetAddress = (InetAddress) obj;
        tokenWriter.writeString(inetAddress == null ? null : inetAddress.getHostAddress());
    }
}
