/*
 * Base for types identified by a name: getDescription returns that name, format delegates to
 * nf.ChapterPositions.o0, and subclasses supply isValid.
 */
package schema.type;

public abstract class NamedType implements Describable {
    public final String name;
    public int kind;

    public NamedType(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final String format(uw.x_2 target) {
        // Both branches call the same helper, so kind does not change the result here.
        switch(this.kind) {
            case 0:
                return nf.ChapterPositions.o0(this, target);
            default:
                return nf.ChapterPositions.o0(this, target);
        }
    }

    @Override
    public final String getDescription() {
        return this.name;
    }

    // Any kind other than 1 falls back to 0.
    public NamedType(String name, int kind, int flags) {
        this(name, kind != 1 ? 0 : 1);
    }
}
