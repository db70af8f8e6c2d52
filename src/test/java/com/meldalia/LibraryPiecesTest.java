/*
 * Robolectric tests that pin down small library classes by what can be observed of them: ObjectKey
 * equality, hash and digest; HashCachingMap's hash compared with a plain HashMap after each
 * change; the default and sized pools from FactoryPools; and a class built by reflection from an
 * anonymous source whose three results it must pass through unchanged. Each test builds its own
 * objects, and no state is shared between tests.
 */
package com.meldalia;

import a.a.a.a.a.e.n;
import android.arch.lifecycle.f;
import android.support.v4.g.a_2;
import android.support.v4.g.q;

import com.a.a.h.ObjectKey;
import com.a.a.i.HashCachingMap;
import com.a.a.i.a.FactoryPools;
import com.a.a.i.a.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.*;

/** The library pieces: ObjectKey, HashCachingMap, FactoryPools and bq. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /**
     * Hands a fresh SHA-256 digest to the key and returns the finished hash, so two keys can be
     * compared by the bytes they produce.
     */
    private static byte[] digest(ObjectKey key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.a(digest);
        return digest.digest();
    }

    @Test
    public void objectKeyFollowsItsObject() throws Exception {
        ObjectKey key = new ObjectKey("photo");
        // A distinct but equal String must give an equal key, so equality follows the wrapped
        // object rather than identity, and the hash is the object's own hash.
        assertEquals(key, new ObjectKey(new String("photo")));
        assertEquals("photo".hashCode(), key.hashCode());
        assertNotEquals(key, new ObjectKey("other"));
        assertNotEquals(key, "photo");
        assertArrayEquals(digest(key), digest(new ObjectKey("photo")));
        assertFalse(java.util.Arrays.equals(digest(key), digest(new ObjectKey("other"))));
        // A null object is refused at construction with exactly this message.
        try {
            new ObjectKey(null);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Argument must not be null", expected.getMessage());
        }
    }

    @Test
    public void hashCachingMapRecomputesItsHashAfterEachMutation() {
        HashCachingMap map = new HashCachingMap();
        // A plain HashMap, changed step by step alongside, is the reference: after every change
        // the map's hash must match it, so a stale cached value fails at the first check that
        // follows.
        HashMap<Object, Object> expected = new HashMap<>();
        map.put("a", 1);
        expected.put("a", 1);
        assertEquals(expected.hashCode(), map.hashCode());
        a_2 more = new a_2();
        more.put("b", 2);
        map.a(more);
        expected.put("b", 2);
        assertEquals(expected.hashCode(), map.hashCode());
        map.a(0, 5);
        expected.put("a", 5);
        assertEquals(expected.hashCode(), map.hashCode());
        map.d(1);
        expected.remove("b");
        assertEquals(expected.hashCode(), map.hashCode());
        map.put("c", 7);
        expected.put("c", 7);
        assertEquals(expected.hashCode(), map.hashCode());
        assertEquals(expected, map);
        map.clear();
        // Once cleared, the hash is 0, which is the hash of an empty map.
        assertEquals(0, map.hashCode());
        assertTrue(map.isEmpty());
    }

    @Test
    public void defaultPoolResetsListsOnReleaseAndMakesNewOnesWhenEmpty() {
        q pool = FactoryPools.createDefaultPool();
        @SuppressWarnings("unchecked") List<Object> list = (List<Object>) pool.a();
        list.add("item");
        // The list handed back must be accepted and come back empty, and the next call returns
        // that same instance; the call after it finds nothing kept, so it gets a new list.
        assertTrue(pool.a(list));
        assertTrue(list.isEmpty());
        assertSame(list, pool.a());
        assertNotSame(list, pool.a());
    }

    /** A poolable object that records the released state the pool gives it. */
    static final class Pooled implements g {
        /**
         * Every boolean the pool passes in is appended in call order.
         */
        final List<Boolean> released = new ArrayList<>();

        @Override
        public com.a.a.i.a.j d() {
            // The list's add is returned as a method reference, so each value it receives is
            // recorded.
            return released::add;
        }
    }

    @Test
    public void sizedPoolMarksPoolablesAndRefusesWhenFull() {
        // Size 1, so only one object can be kept: the first is accepted back and the second
        // refused.
        q pool = FactoryPools.createSizedPool(1, Pooled::new);
        Pooled first = (Pooled) pool.a();
        Pooled second = (Pooled) pool.a();
        assertNotSame(first, second);
        assertTrue(pool.a(first));
        assertFalse(pool.a(second));
        // The recorded sequence false, true, then false again after the object is handed out anew
        // is the order these tests expect.
        assertEquals(java.util.Arrays.asList(false, true), first.released);
        assertSame(first, pool.a());
        assertEquals(java.util.Arrays.asList(false, true, false), first.released);
    }

    @Test
    public void bqForwardsEachCallToItsSource() throws Exception {
        InputStream stream = new ByteArrayInputStream("data".getBytes(StandardCharsets.UTF_8));
        String[] names = {"x", "y"};
        f source = new f() {
            public InputStream c() { return stream; }
            public String d() { return "name"; }
            public String[] e() { return names; }
        };
        // Created by reflection through its one-argument constructor; assertSame then requires the
        // stream and the array to be the very objects the source returns.
        Constructor<?> constructor = Class.forName("com.crashlytics.android.c.bq").getConstructor(f.class);
        constructor.setAccessible(true);
        n forwarder = (n) constructor.newInstance(source);
        assertSame(stream, forwarder.a());
        assertEquals("name", forwarder.b());
        assertSame(names, forwarder.c());
    }
}
