package g3;

// Stand-in for the transport runtime's critical section that schedules the initializer's work
// (shrunk name); with no store behind it there is nothing to schedule.
public final class r_2 implements i3.b_2.a_2 {
    public r_2(s_2 initializer, int kind) {
    }

    @Override
    public Object b() {
        return null;
    }
}
