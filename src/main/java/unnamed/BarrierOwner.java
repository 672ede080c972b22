package unnamed;

/** Owner of a barrier wait (CallbackTask kind 28): the side that meets the others at it. */
public interface BarrierOwner {
}
