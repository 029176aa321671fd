// Stand-in for c.c.a.a.a_2, the expandable-layout library's ExpandableLayoutListener under its
// short renamed name. ExpandableLinearLayout calls e() when it starts to open and c() when it
// starts to close; the library's other four events (a, b, d, f) are not raised here.
package c.c.a.a;

public interface a_2 {
    void a();

    void b();

    void c();

    void d();

    void e();

    void f();
}
