/*
 * Wraps a set of integers as a Hadoop Writable so it can be serialized between tasks. write emits
 * the element count and then each element as a 4-byte int, and readFields reads that same layout
 * back, replacing the current contents. Equality and hashing delegate to the wrapped set, so
 * element order never matters.
 */
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.apache.hadoop.io.Writable;

public class SetWritable implements Writable {

    /**
     * 候选集
     */
    private Set<Integer> itemSet;

    public SetWritable() {
        this.itemSet = new HashSet<>();
    }

    public SetWritable(Set<Integer> itemSet) {
        // The given set is stored, not copied, so the caller's later changes show through.
        this.itemSet = itemSet;
    }

    @Override
    public String toString() {
        return itemSet.toString();
    }

    /**
     * For the type Writable must contain default constructor without any arguments. Hadoop will
     * create empty constructor, and then readFields will be called to fill in the values.
     */
    @Override
    public void readFields(DataInput in) throws IOException {
        // Clearing first keeps elements from an earlier read out of a reused instance; null arises
        // after setItemSet(null).
        if (itemSet != null) {
            itemSet.clear();
        } else {
            itemSet = new HashSet<>();
        }
        int count = in.readInt();
        // Example: count 2 followed by 5 and 7 yields {5, 7}; a count of zero or less reads no
        // elements.
        while (count-- > 0) {
            itemSet.add(in.readInt());
        }
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeInt(itemSet.size());
        for (int item : itemSet) {
            out.writeInt(item);
        }
    }

    @Override
    public int hashCode() {
        return itemSet.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SetWritable && itemSet.equals(((SetWritable) obj).itemSet);
    }

    public Set<Integer> getItemSet() {
        // Returns the live set, so edits through it change what write serializes.
        return itemSet;
    }

    public void add(Integer anInt) {
        itemSet.add(anInt);
    }

    public void setItemSet(Set<Integer> itemSet) {
        this.itemSet = itemSet;
    }
}
