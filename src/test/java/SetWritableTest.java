/*
 * Round-trips SetWritable through Hadoop's in-memory buffers, checking that reading replaces old
 * contents, that a count of zero or less reads as empty, and that hashing, equality and printing
 * follow the items whatever the backing set type.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.TreeSet;

import org.apache.hadoop.io.DataInputBuffer;
import org.apache.hadoop.io.DataOutputBuffer;
import org.junit.Test;

public class SetWritableTest {

    private static void read(DataOutputBuffer out, SetWritable into) throws IOException {
        DataInputBuffer in = new DataInputBuffer();
        // Limits input to getLength bytes, since the backing array can be longer than what was
        // written.
        in.reset(out.getData(), out.getLength());
        into.readFields(in);
    }

    @Test
    public void roundTripIntoReusedInstanceKeepsOnlyNewItems() throws IOException {
        DataOutputBuffer out = new DataOutputBuffer();
        new SetWritable(new HashSet<>(Arrays.asList(1, 2, 3))).write(out);
        // Starts with 7 and 8 to show they are dropped, not merged with 1, 2, 3.
        SetWritable reused = new SetWritable(new HashSet<>(Arrays.asList(7, 8)));
        read(out, reused);
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3)), reused.getItemSet());
    }

    @Test
    public void countOfZeroOrLessReadsAsEmptySet() throws IOException {
        for (int count : new int[] {0, -1}) {
            DataOutputBuffer out = new DataOutputBuffer();
            // Writes only a count with no items, so reading must stop after it.
            out.writeInt(count);
            SetWritable fresh = new SetWritable();
            read(out, fresh);
            assertEquals(new HashSet<Integer>(), fresh.getItemSet());
        }
    }

    @Test
    public void equalContentsHashAlikeAndPrintAsSet() {
        SetWritable hashed = new SetWritable(new HashSet<>(Arrays.asList(3, 1, 2)));
        // TreeSet iterates in order, giving the expected [1, 2, 3] printout.
        SetWritable sorted = new SetWritable(new TreeSet<>(Arrays.asList(2, 3, 1)));
        assertEquals(hashed.hashCode(), sorted.hashCode());
        assertEquals("[1, 2, 3]", sorted.toString());
        // Holds only if equals, not just hashCode, agrees across backing types.
        assertTrue(new HashSet<>(Arrays.asList(hashed)).contains(sorted));
    }

    @Test
    public void noArgInstanceTakesItems() {
        SetWritable built = new SetWritable();
        built.add(1);
        assertEquals("[1]", built.toString());
    }
}
