/*
 * A trie node takes one of two forms. A branch holds a 256-entry child table with value and bits
 * left at zero. A leaf has no table and holds a value plus a bit length between 1 and 8.
 */
package unnamed;

public final class ByteTrieNode {
    public final ByteTrieNode[] children;
    public final int value;
    public final int bits;

    public ByteTrieNode(int value, int bitLength) {
        this.children = null;
        this.value = value;
        // Only the low three bits are kept, so 13 becomes 5 and 16 becomes 0, which is then read
        // as 8.
        bitLength &= 7;
        // A remainder of 0 stands for a full byte.
        if (bitLength == 0) {
            bitLength = 8;
        }

        this.bits = bitLength;
    }

    public ByteTrieNode() {
        ByteTrieNode[] table = new ByteTrieNode[256];
        this.children = table;
        this.value = 0;
        this.bits = 0;
    }
}
