package unnamed;

public final class NoOpCallbackImpl implements ww2 {
}
