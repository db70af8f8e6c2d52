// Stand-in for support-v4's SimpleArrayMap (obfuscated t): a map over two parallel lists of keys and values.
package android.support.v4.g;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Finds keys by a linear equals scan, where the support class searches a sorted array of hash
 * codes; and unlike that class, which does not implement Map, this one is an AbstractMap whose
 * entry set writes through to it.
 */
public class t extends AbstractMap<Object, Object> {
    private final List<Object> keys = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    @Override
    public Object put(Object key, Object value) {
        int index = keys.indexOf(key);
        if (index >= 0) return a(index, value);
        keys.add(key);
        values.add(value);
        return null;
    }

    @Override
    public Object get(Object key) {
        int index = keys.indexOf(key);
        return index < 0 ? null : values.get(index);
    }

    @Override
    public Object remove(Object key) {
        int index = keys.indexOf(key);
        return index < 0 ? null : d(index);
    }

    @Override
    public void clear() {
        keys.clear();
        values.clear();
    }

    @Override
    public int size() {
        return keys.size();
    }

    /** Sets the value at an index, returning the old one. */
    public Object a(int index, Object value) {
        return values.set(index, value);
    }

    /** Removes the entry at an index, returning its value. */
    public Object d(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    /** Puts every entry of another map. */
    public void a(t map) {
        for (int i = 0; i < map.size(); i++) put(map.keys.get(i), map.values.get(i));
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return new AbstractSet<Map.Entry<Object, Object>>() {
            @Override
            public int size() {
                return keys.size();
            }

            @Override
            public Iterator<Map.Entry<Object, Object>> iterator() {
                return new Iterator<Map.Entry<Object, Object>>() {
                    private int next;

                    @Override
                    public boolean hasNext() {
                        return next < keys.size();
                    }

                    @Override
                    public Map.Entry<Object, Object> next() {
                        final int index = next++;
                        return new SimpleEntry<Object, Object>(keys.get(index), values.get(index)) {
                            @Override
                            public Object setValue(Object value) {
                                super.setValue(value);
                                return a(index, value);
                            }
                        };
                    }

                    @Override
                    public void remove() {
                        d(--next);
                    }
                };
            }
        };
    }
}
