package unnamed;

public final class RandomNumberFunction extends FunctionBase {
    public static final NumberValue minDefault = new NumberValue(0.0d);
    public static final NumberValue maxDefault = new NumberValue(2.147483647E9d);

    @Override
    public TreeNode execute(ClickListenerE context, TreeNode... arguments) {
        TreeNode min = arguments.length > 0 ? arguments[0] : minDefault;
        TreeNode max = arguments.length > 1 ? arguments[1] : maxDefault;
        double minValue = 0.0d;
        double maxValue = 2.147483647E9d;
        // Both bounds must be non-NaN numbers with min below max. Otherwise both fall back to 0
        // and Integer.MAX_VALUE.
        if ((min instanceof NumberValue) && !Double.isNaN(((NumberValue) min).value.doubleValue()) && (max instanceof NumberValue) && !Double.isNaN(((NumberValue) max).value.doubleValue()) && ValueComparisons.isLessThan(min, max)) {
            minValue = ((NumberValue) min).value.doubleValue();
            maxValue = ((NumberValue) max).value.doubleValue();
        }
        // Rounds to the nearest value, so each end gets half weight. For example, min 1 and max 3
        // can give 1, 2 or 3.
        return new NumberValue((double) Math.round((Math.random() * (maxValue - minValue)) + minValue));
    }
}
