package support;

/** An attribute from the API; the tags come in the same shape. */
public final class AttributeHolder {
    public int id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
