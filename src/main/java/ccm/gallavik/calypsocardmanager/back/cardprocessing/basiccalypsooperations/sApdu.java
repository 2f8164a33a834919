package ccm.gallavik.calypsocardmanager.back.cardprocessing.basiccalypsooperations;

import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

import java.io.ByteArrayOutputStream;

/**
 * One APDU, command or response, as its raw bytes. A command is built from a hex header and
 * its parts; data given as a hex string after a header of four bytes gets its Lc byte. A response
 * ends with its two status bytes (SW).
 */
public class sApdu {

    public byte[] bytes;

    /** A complete command in hex, e.g. the close session "948E0000". */
    public sApdu(String hex) {
        this.bytes = GallavikTools.hexToBytes(hex);
    }

    /** A four-byte header in hex and its data in hex: Lc is the data length. */
    public sApdu(String header, String data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, GallavikTools.hexToBytes(header));
        if (data != null && data.length() > 0) {
            byte[] d = GallavikTools.hexToBytes(data);
            out.write(d.length);
            write(out, d);
        }
        this.bytes = out.toByteArray();
    }

    /** A header in hex, its Lc and its data in hex, e.g. a select application with the AID. */
    public sApdu(String header, byte lc, String data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, GallavikTools.hexToBytes(header));
        out.write(lc);
        write(out, GallavikTools.hexToBytes(data));
        this.bytes = out.toByteArray();
    }

    /** A header in hex (none when null) followed by the given bytes. */
    public sApdu(String header, byte... rest) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (header != null) write(out, GallavikTools.hexToBytes(header));
        write(out, rest);
        this.bytes = out.toByteArray();
    }

    /** A response, or a command given whole or byte by byte. */
    public sApdu(byte... command) {
        this.bytes = command;
    }

    /** CLA INS P1 P2 and the data in hex: Lc is the data length. */
    public sApdu(byte cla, byte ins, byte p1, byte p2, String data) {
        this(GallavikTools.bytesToHex(new byte[]{cla, ins, p1, p2}), data);
    }

    /** CLA INS P1 P2 Lc and the data. */
    public sApdu(byte cla, byte ins, byte p1, byte p2, byte lc, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, new byte[]{cla, ins, p1, p2, lc});
        write(out, data);
        this.bytes = out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, byte[] b) {
        if (b != null) out.write(b, 0, b.length);
    }

    /** The status word, the last two bytes. */
    public int getSW() {
        if (bytes == null || bytes.length < 2) return -1;
        return ((bytes[bytes.length - 2] & 0xFF) << 8) | (bytes[bytes.length - 1] & 0xFF);
    }

    public boolean isSwInList(int... sws) {
        int sw = getSW();
        for (int s : sws) if (s == sw) return true;
        return false;
    }

    public String toHexString() {
        return GallavikTools.bytesToHex(bytes);
    }

    /** The hex of len bytes from offset. */
    public String toHexString(int offset, int len) {
        byte[] part = new byte[len];
        System.arraycopy(bytes, offset, part, 0, len);
        return GallavikTools.bytesToHex(part);
    }

    @Override
    public String toString() {
        return toHexString();
    }
}
