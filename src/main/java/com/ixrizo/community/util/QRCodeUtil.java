package com.ixrizo.community.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Draws a QR code (ISO 18004: byte mode, error correction level L, versions 1 to 10, i.e. up to
 * 271 bytes of UTF-8 text, mask pattern 0) into a bitmap of the given size.
 */
public class QRCodeUtil {
    private static final int MAX_VERSION = 10;
    // Error correction level L, indexed by version.
    private static final int[] ECC_PER_BLOCK = {0, 7, 10, 15, 20, 26, 18, 20, 24, 30, 18};
    private static final int[] BLOCKS = {0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 4};

    /**
     * @return the code, black on white with a quiet zone, or null when the content is empty or
     * too long
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        boolean[][] modules = encode(content.getBytes(Charset.forName("UTF-8")));
        if (modules == null) {
            return null;
        }
        int size = modules.length;
        int quiet = 2;
        int scale = Math.max(1, Math.min(width, height) / (size + 2 * quiet));
        int left = (width - size * scale) / 2;
        int top = (height - size * scale) / 2;
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, Color.WHITE);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (!modules[y][x]) {
                    continue;
                }
                for (int dy = 0; dy < scale; dy++) {
                    int py = top + y * scale + dy;
                    if (py < 0 || py >= height) {
                        continue;
                    }
                    for (int dx = 0; dx < scale; dx++) {
                        int px = left + x * scale + dx;
                        if (px >= 0 && px < width) {
                            pixels[py * width + px] = Color.BLACK;
                        }
                    }
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * The modules of the smallest version that holds the data; true is dark.
     */
    static boolean[][] encode(byte[] data) {
        int version = 1;
        while (version <= MAX_VERSION && 4 + countBits(version) + data.length * 8 > dataCodewords(version) * 8) {
            version++;
        }
        if (version > MAX_VERSION) {
            return null;
        }
        int capacity = dataCodewords(version);
        byte[] codewords = new byte[capacity];
        BitWriter bits = new BitWriter(codewords);
        bits.write(4, 4);
        bits.write(data.length, countBits(version));
        for (byte b : data) {
            bits.write(b & 0xFF, 8);
        }
        bits.write(0, Math.min(4, capacity * 8 - bits.length));
        bits.write(0, (8 - bits.length % 8) % 8);
        for (int pad = 0xEC; bits.length < capacity * 8; pad ^= 0xEC ^ 0x11) {
            bits.write(pad, 8);
        }
        return new Symbol(version).draw(addErrorCorrection(codewords, version));
    }

    private static int countBits(int version) {
        return version < 10 ? 8 : 16;
    }

    private static int rawDataModules(int version) {
        int result = (16 * version + 128) * version + 64;
        if (version >= 2) {
            int align = version / 7 + 2;
            result -= (25 * align - 10) * align - 55;
            if (version >= 7) {
                result -= 36;
            }
        }
        return result;
    }

    private static int dataCodewords(int version) {
        return rawDataModules(version) / 8 - ECC_PER_BLOCK[version] * BLOCKS[version];
    }

    /**
     * Splits the data into blocks, appends each block's Reed-Solomon codewords and interleaves.
     */
    private static byte[] addErrorCorrection(byte[] data, int version) {
        int numBlocks = BLOCKS[version];
        int eccLen = ECC_PER_BLOCK[version];
        int raw = rawDataModules(version) / 8;
        int numShort = numBlocks - raw % numBlocks;
        int shortLen = raw / numBlocks;
        byte[] divisor = rsDivisor(eccLen);
        byte[][] blocks = new byte[numBlocks][];
        for (int i = 0, k = 0; i < numBlocks; i++) {
            int datLen = shortLen - eccLen + (i < numShort ? 0 : 1);
            byte[] dat = Arrays.copyOfRange(data, k, k + datLen);
            k += datLen;
            byte[] ecc = rsRemainder(dat, divisor);
            byte[] block = new byte[shortLen + 1];
            System.arraycopy(dat, 0, block, 0, datLen);
            System.arraycopy(ecc, 0, block, block.length - eccLen, eccLen);
            blocks[i] = block;
        }
        byte[] result = new byte[raw];
        int n = 0;
        for (int i = 0; i < shortLen + 1; i++) {
            for (int j = 0; j < numBlocks; j++) {
                if (i != shortLen - eccLen || j >= numShort) {
                    result[n++] = blocks[j][i];
                }
            }
        }
        return result;
    }

    private static byte[] rsDivisor(int degree) {
        byte[] result = new byte[degree];
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                result[j] = (byte) gfMultiply(result[j] & 0xFF, root);
                if (j + 1 < degree) {
                    result[j] ^= result[j + 1];
                }
            }
            root = gfMultiply(root, 0x02);
        }
        return result;
    }

    private static byte[] rsRemainder(byte[] data, byte[] divisor) {
        byte[] result = new byte[divisor.length];
        for (byte b : data) {
            int factor = (b ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int i = 0; i < result.length; i++) {
                result[i] ^= gfMultiply(divisor[i] & 0xFF, factor);
            }
        }
        return result;
    }

    private static int gfMultiply(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    private static final class BitWriter {
        private final byte[] out;
        int length;

        BitWriter(byte[] out) {
            this.out = out;
        }

        void write(int value, int count) {
            for (int i = count - 1; i >= 0; i--, length++) {
                if (((value >>> i) & 1) != 0) {
                    out[length >>> 3] |= (byte) (0x80 >>> (length & 7));
                }
            }
        }
    }

    /**
     * The module grid of one version: function patterns, then the codewords, then mask 0 and the
     * format information.
     */
    private static final class Symbol {
        private final int version;
        private final int size;
        private final boolean[][] modules;
        private final boolean[][] function;

        Symbol(int version) {
            this.version = version;
            size = version * 4 + 17;
            modules = new boolean[size][size];
            function = new boolean[size][size];
        }

        boolean[][] draw(byte[] codewords) {
            for (int i = 0; i < size; i++) {
                set(6, i, i % 2 == 0);
                set(i, 6, i % 2 == 0);
            }
            finder(3, 3);
            finder(size - 4, 3);
            finder(3, size - 4);
            int[] align = alignmentPositions();
            for (int i = 0; i < align.length; i++) {
                for (int j = 0; j < align.length; j++) {
                    boolean corner = (i == 0 && j == 0) || (i == 0 && j == align.length - 1) || (i == align.length - 1 && j == 0);
                    if (!corner) {
                        alignment(align[i], align[j]);
                    }
                }
            }
            formatBits();
            versionBits();
            int bit = 0;
            for (int right = size - 1; right >= 1; right -= 2) {
                if (right == 6) {
                    right = 5;
                }
                for (int vert = 0; vert < size; vert++) {
                    for (int j = 0; j < 2; j++) {
                        int x = right - j;
                        boolean upward = ((right + 1) & 2) == 0;
                        int y = upward ? size - 1 - vert : vert;
                        if (!function[y][x] && bit < codewords.length * 8) {
                            modules[y][x] = ((codewords[bit >>> 3] >>> (7 - (bit & 7))) & 1) != 0;
                            bit++;
                        }
                    }
                }
            }
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (!function[y][x] && (x + y) % 2 == 0) {
                        modules[y][x] = !modules[y][x];
                    }
                }
            }
            return modules;
        }

        private void set(int x, int y, boolean dark) {
            modules[y][x] = dark;
            function[y][x] = true;
        }

        private void finder(int x, int y) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int dist = Math.max(Math.abs(dx), Math.abs(dy));
                    int xx = x + dx;
                    int yy = y + dy;
                    if (xx >= 0 && xx < size && yy >= 0 && yy < size) {
                        set(xx, yy, dist != 2 && dist != 4);
                    }
                }
            }
        }

        private void alignment(int x, int y) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dx = -2; dx <= 2; dx++) {
                    set(x + dx, y + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                }
            }
        }

        private int[] alignmentPositions() {
            if (version == 1) {
                return new int[0];
            }
            int count = version / 7 + 2;
            int step = (version * 8 + count * 3 + 5) / (count * 4 - 4) * 2;
            int[] result = new int[count];
            result[0] = 6;
            for (int i = count - 1, pos = size - 7; i >= 1; i--, pos -= step) {
                result[i] = pos;
            }
            return result;
        }

        /**
         * Level L (01) with mask 0, BCH-protected, in both copies, plus the dark module.
         */
        private void formatBits() {
            int data = 1 << 3;
            int rem = data;
            for (int i = 0; i < 10; i++) {
                rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
            }
            int bits = (data << 10 | rem) ^ 0x5412;
            for (int i = 0; i <= 5; i++) {
                set(8, i, bit(bits, i));
            }
            set(8, 7, bit(bits, 6));
            set(8, 8, bit(bits, 7));
            set(7, 8, bit(bits, 8));
            for (int i = 9; i < 15; i++) {
                set(14 - i, 8, bit(bits, i));
            }
            for (int i = 0; i < 8; i++) {
                set(size - 1 - i, 8, bit(bits, i));
            }
            for (int i = 8; i < 15; i++) {
                set(8, size - 15 + i, bit(bits, i));
            }
            set(8, size - 8, true);
        }

        private void versionBits() {
            if (version < 7) {
                return;
            }
            int rem = version;
            for (int i = 0; i < 12; i++) {
                rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            }
            int bits = version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean dark = bit(bits, i);
                int a = size - 11 + i % 3;
                int b = i / 3;
                set(a, b, dark);
                set(b, a, dark);
            }
        }

        private static boolean bit(int value, int i) {
            return ((value >>> i) & 1) != 0;
        }
    }
}
