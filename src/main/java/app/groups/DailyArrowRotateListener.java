package app.groups;

import c.c.a.a.a_2;

/**
 * Only c() and e() react, turning goalsButton from 180 back to 0 degrees and from 0 to 180. The
 * other callbacks do nothing.
 */
public class DailyArrowRotateListener implements a_2 {

    public final DailyMatchAdapter adapter;
    public final DailyMatchAdapter.MatchViewHolder holder;

    public DailyArrowRotateListener(DailyMatchAdapter adapter, DailyMatchAdapter.MatchViewHolder holder) {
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
        this.adapter.createRotationAnimator(this.holder.goalsButton, 180.0f, 0.0f).start();
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
        this.adapter.createRotationAnimator(this.holder.goalsButton, 0.0f, 180.0f).start();
    }

    @Override
    public void f() {
    }

}
