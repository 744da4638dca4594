// Stands in for kotlin.Unit.
package units;

public class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
