/*
 * Stores four untyped objects that serve two different uses depending on the constructor. The
 * no-argument constructor fills them with a pool of capacity 10, a map from each node to its edge
 * list, a list and a set; method a walks that map to put nodes into dependency order. The
 * four-argument constructor stores values that zza_3 casts to s51, hg1, xf1 and a21, passing the
 * last three to the first object's b.a. Each method assumes the matching constructor was used, or
 * its casts fail.
 */
package w;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.core.util.Pools;

import androidx.collection.SimpleArrayMap;

import s4.a21;
import s4.di1;
import s4.hg1;
import s4.mg1;
import s4.s51;
import s4.xf1;

public final class a_2 implements di1 {
    public final Object q;
    public final Object r;
    public final Object s;
    public final Object t;

    public a_2(Object first, Object second, Object third, Object fourth) {
        this.q = first;
        this.r = second;
        this.s = third;
        this.t = fourth;
    }

    public a_2() {
        this.q = new Pools.SimplePool<>(10);
        this.r = new SimpleArrayMap<>();
        this.s = new ArrayList<>();
        this.t = new HashSet<>();
    }

    // Depth-first visit: adds a node to the result after its dependencies, failing on cycles.
    public final void a(Object node, ArrayList result, HashSet visiting) {
        // Checking the result first means a node shared by several paths is visited once. visiting
        // holds only the current path, so meeting a node already on it means a cycle. With edges
        // A→[B] and B→[C], a(A) appends C, then B, then A.
        if (result.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        // A node with no map entry has no dependencies and is appended directly.
        ArrayList edges = (ArrayList) ((SimpleArrayMap) this.r).getOrDefault(node, null);
        if (edges != null) {
            int size = edges.size();
            for (int i = 0; i < size; i++) {
                a(edges.get(i), result, visiting);
            }
        }
        // The node leaves the path before it is appended. Later paths that reach it stop at the
        // result check rather than the cycle check.
        visiting.remove(node);
        result.add(node);
    }

    @Override // s4.di1
    public final void zza_3() throws mg1 {
        // These casts throw ClassCastException if the instance was built with the no-argument
        // constructor, whose fields hold the pool, map, list and set.
        s51 holder = (s51) this.q;
        hg1 firstArg = (hg1) this.r;
        xf1 secondArg = (xf1) this.s;
        a21 thirdArg = (a21) this.t;
        holder.b.a(firstArg, secondArg, thirdArg);
    }
}
