// Stand-in for AndroidX Collection's ArraySet under its short name b.f.c_2: a plain set.
package b.f;

import java.util.HashSet;

public class c_2<E> extends HashSet<E> {
}
