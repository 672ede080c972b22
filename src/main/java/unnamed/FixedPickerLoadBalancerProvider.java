/*
 * Load-balancer policy named "fixed_picker_lb_internal". Its a method builds a y82 from this
 * object and the arguments, and the helper, the picker factory and a fixed TRANSIENT_FAILURE state
 * stay available to it.
 */
package unnamed;

public final class FixedPickerLoadBalancerProvider extends Policy {
    public final s32 helper;
    public final ChannelContext pickerFactory;
    public final k22 failureState = k22.TRANSIENT_FAILURE;

    public FixedPickerLoadBalancerProvider(s32 helper, ChannelContext pickerFactory) {
        this.helper = helper;
        this.pickerFactory = pickerFactory;
    }

    @Override
    public final l42 a(t32 args) {
        return new y82(this, args);
    }

    @Override
    public final String b() {
        return "fixed_picker_lb_internal";
    }
}
