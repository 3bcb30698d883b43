// Stand-in for the UI toolkit's composer (obfuscated name D.o_2), written from its callers. It composes content
// into a tree of nodes, keeps remembered slots by group, recomposes a restart scope through its restart lambda on
// the main looper when a state it read changes (the root content is one scope), and lets a host print the tree,
// tap a button or clickable row by its text and type into a field by its label.
package D;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class o_2 {
    /** The composition last set as an activity's content. */
    public static o_2 screen;
    private static final ThreadLocal<o_2> composing = new ThreadLocal<>();
    private static final int NODE_GROUP = -1;

    /** True while inserting: the stand-in builds every node anew, so it always is. */
    public boolean M = true;
    /** The key of the current position. */
    public int N_3;

    private final Function2<Object, Object, Object> content;
    private final Node root = new Node("root");
    private final Scope rootScope = new Scope("", root);
    private final Map<String, List<Object>> slots = new HashMap<>();
    private final Set<String> visited = new HashSet<>();
    private final Deque<Group> groups = new ArrayDeque<>();
    private final Deque<Node> nodes = new ArrayDeque<>();
    private final Deque<Scope> scopes = new ArrayDeque<>();
    private final Set<Scope> invalid = new LinkedHashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String forcedPath;
    private int insertAt = -1;

    private o_2(Function2<Object, Object, Object> content) {
        this.content = content;
    }

    /** Sets content as what the activity shows and composes it. */
    public static o_2 setContent(Object activity, Function2<Object, Object, Object> content) {
        o_2 composition = new o_2(content);
        screen = composition;
        composition.compose(composition.rootScope);
        return composition;
    }

    static Scope readingScope() {
        o_2 composer = composing.get();
        return composer == null ? null : composer.scopes.isEmpty() ? composer.rootScope : composer.scopes.peek();
    }

    // ---- what the content calls ----

    /** Whether the content may skip; the stand-in never skips. */
    public boolean y() {
        return false;
    }

    public void L() {
    }

    /** Opens a group. */
    public void Q(int key) {
        push(key);
    }

    /** Closes a group, or with true a node. */
    public void q(boolean node) {
        if (node) {
            nodes.pop();
        }
        groups.pop();
    }

    /** Opens a restart group, a scope that can be recomposed alone. */
    public void V(int key) {
        push(key);
        Node node = new Node("scope");
        append(node);
        nodes.push(node);
        scopes.push(new Scope(groups.peek().path, node));
    }

    /** Closes the restart group and hands it the lambda that recomposes it. */
    public void u(Function2<Object, Object, Object> restart) {
        scopes.pop().restart = restart;
        nodes.pop();
        groups.pop();
    }

    /** The next remembered slot of the current group, or D.k_2.a when empty. */
    public Object H() {
        Group group = groups.peek();
        List<Object> values = slots.computeIfAbsent(group.path, p -> new ArrayList<>());
        Object value = group.slot < values.size() ? values.get(group.slot) : k_2.a;
        group.slot++;
        return value;
    }

    /** Stores value into the slot that H() returned last. */
    public void Y(Object value) {
        Group group = groups.peek();
        List<Object> values = slots.get(group.path);
        while (values.size() < group.slot) {
            values.add(k_2.a);
        }
        values.set(group.slot - 1, value);
    }

    public boolean h(Object value) {
        if (Intrinsics.areEqual(H(), value)) {
            return false;
        }
        Y(value);
        return true;
    }

    public boolean f(Object value) {
        return h(value);
    }

    public boolean d(int value) {
        return h(value);
    }

    public o0_2 m() {
        return o0_2.a;
    }

    /** Opens a node. */
    public void S() {
        push(NODE_GROUP);
    }

    public void l(l0.l_2 factory) {
        Node node = new Node("layout");
        append(node);
        nodes.push(node);
    }

    public void b0() {
        l(l0.g_2.b);
    }

    public void set(l0.f_2 setter, Object value) {
        if (setter == l0.g_2.c) {
            apply(nodes.peek(), (P.o_2) value);
        }
    }

    public void leaf(String kind, String text, String label, Function1<Object, Object> onChange) {
        Node node = new Node(kind);
        node.text = text;
        node.label = label;
        node.onChange = onChange;
        append(node);
    }

    public void button(Function0<?> onClick, boolean enabled, Function2<Object, Object, Object> buttonContent) {
        S();
        l(l0.g_2.b);
        nodes.peek().onClick = onClick;
        nodes.peek().enabled = enabled;
        buttonContent.invoke(this, 0);
        q(true);
    }

    // ---- composing ----

    private void push(int key) {
        Group parent = groups.peek();
        String path;
        if (forcedPath != null) {
            path = forcedPath;
            forcedPath = null;
        } else {
            int seen = parent.seen.merge(key, 1, Integer::sum) - 1;
            path = parent.path + "/" + key + (seen > 0 ? "." + seen : "");
        }
        groups.push(new Group(path));
        visited.add(path);
        N_3 = path.hashCode();
    }

    private void append(Node node) {
        Node parent = nodes.peek();
        node.parent = parent;
        if (insertAt >= 0) {
            parent.children.add(insertAt, node);
            insertAt = -1;
        } else {
            parent.children.add(node);
        }
    }

    private static void apply(Node node, P.o_2 modifier) {
        if (modifier instanceof P.a_2) {
            apply(node, ((P.a_2) modifier).outer);
            apply(node, ((P.a_2) modifier).inner);
        } else if (modifier instanceof androidx.compose.foundation.a_2.Click) {
            androidx.compose.foundation.a_2.Click click = (androidx.compose.foundation.a_2.Click) modifier;
            node.onClick = click.onClick;
            node.enabled = click.enabled;
        } else if (modifier instanceof androidx.compose.foundation.a_2.Background) {
            node.background = ((androidx.compose.foundation.a_2.Background) modifier).color;
        }
    }

    private void compose(Scope scope) {
        groups.clear();
        nodes.clear();
        scopes.clear();
        visited.clear();
        o_2 outer = composing.get();
        composing.set(this);
        try {
            if (scope == rootScope) {
                root.children.clear();
                groups.push(new Group(""));
                nodes.push(root);
                content.invoke(this, 0);
            } else {
                Node parent = scope.node.parent;
                insertAt = parent.children.indexOf(scope.node);
                parent.children.remove(insertAt);
                groups.push(new Group(scope.path.substring(0, scope.path.lastIndexOf('/'))));
                nodes.push(parent);
                forcedPath = scope.path;
                scope.restart.invoke(this, 1);
            }
        } finally {
            composing.set(outer);
        }
        String prefix = scope.path + "/";
        slots.keySet().removeIf(p -> (scope == rootScope || p.equals(scope.path) || p.startsWith(prefix)) && !visited.contains(p));
    }

    private void recompose() {
        List<Scope> due;
        synchronized (invalid) {
            due = new ArrayList<>(invalid);
            invalid.clear();
        }
        if (due.contains(rootScope)) {
            compose(rootScope);
            return;
        }
        for (Scope scope : due) {
            if (scope.attached()) {
                compose(scope);
            }
        }
    }

    // ---- what a host calls ----

    /** The tree as indented text: texts, [buttons] with their state and background colour, <fields: value>. */
    public String dump() {
        StringBuilder out = new StringBuilder();
        print(root, "", out);
        return out.toString();
    }

    /** Taps the first button or clickable row holding text; false when it is disabled. */
    public boolean tap(String text) {
        Node target = find(root, n -> n.onClick != null && (n.caption().equals(text) || n.holds(text)));
        if (target == null) {
            throw new IllegalArgumentException("nothing to tap holds \"" + text + "\"\n" + dump());
        }
        if (!target.enabled) {
            return false;
        }
        target.onClick.invoke();
        return true;
    }

    /** Types text into the field with the given label, replacing its value. */
    public void type(String label, String text) {
        Node field = find(root, n -> label.equals(n.label));
        if (field == null) {
            throw new IllegalArgumentException("no field \"" + label + "\"\n" + dump());
        }
        field.onChange.invoke(text);
    }

    private static Node find(Node node, java.util.function.Predicate<Node> test) {
        if (test.test(node)) {
            return node;
        }
        for (Node child : node.children) {
            Node found = find(child, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void print(Node node, String indent, StringBuilder out) {
        if (node.onClick != null) {
            out.append(indent).append('[').append(node.caption()).append(']').append(node.enabled ? "" : " (disabled)")
                    .append((node.background >>> 24 & 0xFF) != 0 ? String.format(" (background #%08X)", node.background) : "").append('\n');
        } else if (node.kind.equals("text")) {
            out.append(indent).append(node.text).append('\n');
        } else if (node.kind.equals("field")) {
            out.append(indent).append('<').append(node.label).append(": ").append(node.text).append(">\n");
        } else {
            String inner = node.kind.equals("layout") ? indent + "  " : indent;
            for (Node child : node.children) {
                print(child, inner, out);
            }
        }
    }

    private static final class Group {
        final String path;
        final Map<Integer, Integer> seen = new HashMap<>();
        int slot;

        Group(String path) {
            this.path = path;
        }
    }

    static final class Node {
        final String kind;
        final List<Node> children = new ArrayList<>();
        Node parent;
        String text;
        String label;
        Function1<Object, Object> onChange;
        Function0<?> onClick;
        boolean enabled = true;
        long background;

        Node(String kind) {
            this.kind = kind;
        }

        String caption() {
            StringBuilder out = new StringBuilder();
            for (Node child : children) {
                String inner = child.kind.equals("text") ? child.text : child.caption();
                if (!inner.isEmpty()) {
                    out.append(out.length() > 0 ? " " : "").append(inner);
                }
            }
            return out.toString();
        }

        boolean holds(String text) {
            return find(this, n -> text.equals(n.text)) != null;
        }
    }

    /** A restart scope: the node holding what it composed and the lambda that composes it again. */
    final class Scope {
        final String path;
        final Node node;
        Function2<Object, Object, Object> restart;

        Scope(String path, Node node) {
            this.path = path;
            this.node = node;
        }

        boolean attached() {
            Node node = this.node;
            while (node.parent != null) {
                node = node.parent;
            }
            return node == root;
        }

        void invalidate() {
            synchronized (invalid) {
                if (invalid.isEmpty()) {
                    handler.post(o_2.this::recompose);
                }
                invalid.add(this);
            }
        }
    }
}
