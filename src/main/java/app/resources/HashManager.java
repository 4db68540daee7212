/*
 * Packs several roles into one class, chosen by the kind field that each constructor sets. Kind 2
 * wraps a 4 KB byte buffer in a URL-safe, unwrapped Base64 stream, and toString closes both and
 * returns the encoded text. Kind 4 keeps its first argument in buffer and a copy of the matching
 * hd2 entries in sink for lookup. Each method casts the two fields to the types its role expects;
 * for example, e reads them as a Context and a String.
 */
package app.resources;

import android.content.Context;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.SparseArray;

import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

import s4.aq;
import s4.e50;
import s4.hd2;
import s4.is1;
import s4.jc0;
import s4.ns1;
import s4.u60;

public final class HashManager implements BoardModel, e50 {
    public Object buffer;
    public Object sink;

    // Selects which of the roles below this instance serves.
    public final int kind;

    public HashManager() {
        kind = 2;
        this.buffer = new ByteArrayOutputStream(4096);
        this.sink = new Base64OutputStream((ByteArrayOutputStream) buffer, Base64.NO_WRAP | Base64.URL_SAFE);
    }

    /**
     * The pair is stored as given. The casts in the other methods decide which types a caller must
     * pass for the chosen kind.
     */
    public HashManager(Object ignored, Object innerProbeLevel, int what) {
        this.kind = what;
        buffer = ignored;
        sink = innerProbeLevel;
    }


    public HashManager(s4.a_2 experiments, SparseArray<hd2> parameters) {
        kind = 4;
        buffer = experiments;
        // For each position up to experiments.b(), the key from experiments.a(i) is copied along
        // with its entry. A key with no entry throws at once rather than at lookup.
        SparseArray<hd2> clonedParameters = new SparseArray<>(experiments.b());
        for (int i = 0; i < experiments.b(); i++) {
            int key = experiments.a(i);
            hd2 value = parameters.get(key);
            Objects.requireNonNull(value);
            clonedParameters.append(key, value);
        }
        this.sink = clonedParameters;
    }

    public HashManager(aq aqVar) {
        kind = 1;
        buffer = ns1.w;
        sink = is1.u;
    }

    public hd2 getEntry(int flag) {
        // Throws NullPointerException when the array has no entry for the key.
        hd2 entry = (hd2) ((SparseArray) sink).get(flag);
        Objects.requireNonNull(entry);
        return entry;
    }

    public boolean isFlagSet(int flag) {
        return ((s4.a_2) buffer).a.get(flag);
    }

    @Override
    public void e(jc0 jc0) {
        Context context = (Context) buffer;
        String str = (String) sink;
        jc0.F3(ObjectWrapper.wrap(context), str, context.getPackageName());
    }

    @Override
    public String toString() {

        switch (kind) {
            case 2:
                String baseHash;
                // The Base64 stream is closed first so it flushes its last partial group into the
                // byte buffer before the buffer is read.
                try {
                    ((Base64OutputStream) this.sink).close();
                } catch (IOException ioException) {
                    u60.e("HashManager: Unable to convert to Base64.", ioException);
                }
                try {
                    ((ByteArrayOutputStream) this.buffer).close();
                    baseHash = ((ByteArrayOutputStream) this.buffer).toString();
                } catch (IOException ioException) {
                    u60.e("HashManager: Unable to convert to Base64.", ioException);
                    baseHash = "";
                } finally {
                    // Both fields are nulled afterwards, so the encoded text can be taken only
                    // once, and all writes must finish before this call.
                    this.buffer = null;
                    this.sink = null;
                }
                return baseHash;

        }
        // Every kind other than 2 uses Object's default text.
        return super.toString();
    }

}
