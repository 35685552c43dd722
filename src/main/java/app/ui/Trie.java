/*
 * Character prefix tree in which each node stores the full string leading to it, so collecting
 * words needs no path rebuilding. insert walks or creates one child per character and marks the
 * last node. collectWords returns each marked string at or below a node, in HashMap iteration
 * order rather than sorted.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class Trie {
    /**
     * Keys are Character objects and values are child Trie nodes.
     */
    public final HashMap children;
    public boolean endOfWord = false;
    public final String prefix;

    /**
     * A root built with a null prefix gives first-level children just their own character.
     */
    public Trie(String str) {
        this.prefix = str;
        this.children = new HashMap();
    }

    public final ArrayList collectWords() {
        ArrayList arrayList = new ArrayList();
        if (this.endOfWord) {
            arrayList.add(this.prefix);
        }
        // A node's own word comes before its children's words: after inserting "ab" and "a", the
        // root yields ["a", "ab"].
        for (Map.Entry value : (Set<Map.Entry>) this.children.entrySet()) {
            arrayList.addAll(((Trie) value.getValue()).collectWords());
        }
        return arrayList;
    }

    public final void insert(String str) {
        if (str == null) {
            throw new IllegalArgumentException("Cannot add null to a Trie");
        }
        Trie trie = this;
        for (char c : str.toCharArray()) {
            if (!trie.children.containsKey(Character.valueOf(c))) {
                String childPrefix = trie.prefix;
                if (childPrefix == null) {
                    childPrefix = Character.toString(c);
                } else {
                    childPrefix = childPrefix + c;
                }
                trie.children.put(Character.valueOf(c), new Trie(childPrefix));
            }
            trie = (Trie) trie.children.get(Character.valueOf(c));
        }
        // Inserting a word again only re-marks the same node, so each word is collected once.
        trie.endOfWord = true;
    }
}
