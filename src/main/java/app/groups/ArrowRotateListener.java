package app.groups;

/**
 * Only c and e act. c turns the goals button from 180 to 0 degrees and e from 0 to 180; the rest
 * do nothing.
 */
public class ArrowRotateListener implements c.c.a.a.a_2 {
    public final KnockoutMatchAdapter adapter;
    public final KnockoutMatchAdapter.MatchViewHolder holder;

    public ArrowRotateListener(KnockoutMatchAdapter adapter, KnockoutMatchAdapter.MatchViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    @Override
    public void c() {
        adapter.createRotationAnimator(holder.goalsButton, 180f, 0f).start();
    }

    @Override
    public void d() {

    }

    @Override
    public void e() {
        adapter.createRotationAnimator(holder.goalsButton, 0f, 180f).start();
    }

    @Override
    public void f() {

    }
}
