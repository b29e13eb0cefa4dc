import java.io.DataInputStream;
import java.io.IOException;

final class Myread {
    // Reads a line, drops its first character and returns the first space-delimited word
    public static String reads(DataInputStream in) throws IOException {
        // At end of stream readLine returns null and the next line throws; an empty line also
        // throws, since substring(1, 0) is invalid.
        String s = in.readLine();
        String rest = s.substring(1, s.length()).trim();
        int index = rest.indexOf(' ');
        // With no space, the whole trimmed remainder is the word.
        if (index==-1) index=rest.length();
        return rest.substring(0, index);
    }
    
    // Same as reads, but parses the word as a double
    public static double readd(DataInputStream in) throws IOException {
        String s = in.readLine();
        String rest = s.substring(1, s.length()).trim();
        int index = rest.indexOf(' ');
        if (index==-1) index=rest.length();
        // A word that is not a number throws NumberFormatException.
        return new Double(rest.substring(0, index)).doubleValue();        
    }
}
