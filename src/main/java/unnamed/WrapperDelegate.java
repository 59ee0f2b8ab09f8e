package unnamed;

public final class WrapperDelegate extends vg9 {
    public WrapperDelegate(nh9 base) {
        super(base);
    }

}
