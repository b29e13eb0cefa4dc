import java.io.DataInputStream;
import java.io.IOException;

final class Myread {
    // Reads a line, drops its first character and returns the first space-delimited word
    public static String reads(DataInputStream in) throws IOException {
        // At end of stream readLine returns null and the next line throws; an empty line also
        // throws, since substring(1, 0) is invalid.
        String s = in.readLine();
        String fileName = s.substring(1, s.length()).trim();
        int index = fileName.indexOf(' ');
        // With no space, the whole trimmed remainder is the word.
        if (index==-1) index=fileName.length();
        return fileName.substring(0, index);
    }
    
    // Same as reads, but parses the word as a double
    public static double readd(DataInputStream in) throws IOException {
        String s = in.readLine();
        String fileName = s.substring(1, s.length()).trim();
        int index = fileName.indexOf(' ');
        if (index==-1) index=fileName.length();
        // A word that is not a number throws NumberFormatException.
        return new Double(fileName.substring(0, index)).doubleValue();        
    }
}
