/*
 * Visits the entries whose positions are encoded in one int and maps each through valueReader.
 * Each entry is read from the root's slots or, past them, from the leaves. The low 5 bits give the
 * first index, and the bits above give the gaps to the following ones.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzj;

import java.util.Iterator;

public final class TrieIterator implements Iterator {
    public final TrieContainer container;
    public int index;
    public int mask;
    public final zzyl valueReader;

    public TrieIterator(TrieContainer trieContainer, zzyl zzylVar, int i) {
        this.container = trieContainer;
        this.valueReader = zzylVar;
        int i2 = i & 31;
        this.index = i2;
        // For example, i = 3 + 512 gives index 3 and mask 512 >>> 8 = 2; the first next then moves
        // to index 5, and the mask becomes 0.
        this.mask = i >>> (i2 + 5);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index >= 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.index;
        TrieContainer trieContainer = this.container;
        zzzj zzzjVar = trieContainer.root;
        int zza = zzzjVar.zza();
        // Indices below the root's zza() count read root slots; higher ones read the leaves after
        // subtracting that count, so with 4 root slots index 5 reads leaf 1.
        Object obj = i >= zza ? trieContainer.leaves.zzc(i - zza) : zzzjVar.zzc(i);
        Object zze = this.valueReader.zze(obj);
        int i2 = this.mask;
        if (i2 != 0) {
            // Moves the index forward by the lowest set bit's position plus one and drops the bits
            // used.
            int numberOfTrailingZeros = Integer.numberOfTrailingZeros(i2) + 1;
            this.mask >>>= numberOfTrailingZeros;
            this.index += numberOfTrailingZeros;
        } else {
            // With no bits left, -1 ends the iteration after this value.
            this.index = -1;
        }
        return zze;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
