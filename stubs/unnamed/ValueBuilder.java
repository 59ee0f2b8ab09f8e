/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * the builder of a stored value.
 */
package unnamed;

public final class ValueBuilder extends MessageBuilder {
    public ValueBuilder() {
        instance = new ValueMessage();
    }

    private ValueMessage value() {
        return (ValueMessage) instance;
    }

    public void setNullValue() {
        value().kind = ValueMessage.NULL;
        value().value = null;
    }

    public void setStringValue(String text) {
        value().kind = ValueMessage.STRING;
        value().value = text;
    }

    public void setIntegerValue(long number) {
        value().kind = ValueMessage.INTEGER;
        value().value = number;
    }

    public void setMapValue(MapValueMessage map) {
        value().kind = ValueMessage.MAP;
        value().value = map;
    }

    public void setMapValueFrom(MapValueBuilder map) {
        setMapValue((MapValueMessage) map.build());
    }

    public void setArrayValue(ArrayValueBuilder array) {
        value().kind = ValueMessage.ARRAY;
        value().value = array.build();
    }
}
