/*
 * Value object for a skip/take page request that is compared, hashed and printed using both
 * fields.
 */
package app.input;

/** Paging input: how many items to skip and how many to take. */
public final class PageInput {

    /** Amount to skip. */
    public final int skip;

    /** Amount to take. */
    public final int take;

    public PageInput(int skip, int take) {

        this.skip = skip;
        this.take = take;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;
        // A null argument fails this instanceof test, so equals(null) returns false.
        if (!(obj instanceof PageInput)) return false;

        PageInput other = (PageInput) obj;

        if (this.skip != other.skip) return false;
        return take == other.take;
    }

    @Override
    public int hashCode() {

        // The hash is skip * 31 + take in wrapping int arithmetic, so PageInput(1, 0) and
        // PageInput(0, 31) both hash to 31 while equals still tells them apart.
        int offset = 31;

        final int skip = this.skip * offset;
        return skip + this.take;
    }

    @Override
    public String toString() {

        // Produces text such as "PageInput(skip=20, take=10)".
        StringBuilder sb = new StringBuilder();
        sb.append("PageInput(skip=");
        sb.append(this.skip);
        sb.append(", take=");
        sb.append(this.take);
        sb.append(")");

        return sb.toString();
    }
}
