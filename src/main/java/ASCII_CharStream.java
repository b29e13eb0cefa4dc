/*
 * Keeps every byte read in parallel arrays that grow, and reads the stream again only when the
 * lexer has used up what is stored. A token is the span from the char that BeginToken returned to
 * the last char that readChar returned.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * The characters that PotParserTokenManager reads, one byte of the stream to a char. Every char
 * read is kept with its line and column, so the lexer can back up over chars and ask a token's
 * image and place. readChar and BeginToken throw IOException at the end of the stream.
 */
public final class ASCII_CharStream {
  private final InputStream inputStream;
  private char[] buffer = new char[256];
  private int[] bufline = new int[256];
  private int[] bufcolumn = new int[256];
  /** Chars read from the stream so far, and the line and column of the last of them. */
  private int available, line = 1, column;
  /** Index of the last char handed out, and of the first char of the current token. */
  private int bufpos = -1, tokenBegin;

  public ASCII_CharStream(InputStream stream) {
    inputStream = stream;
  }

  public char readChar() throws IOException {
    // The stream is read only past the last stored char, so after backup(n) the next n calls give
    // back stored chars.
    if (bufpos + 1 == available) {
      int c = inputStream.read();
      if (c < 0) throw new IOException("End of input");
      // All three arrays are doubled together, so one index keeps a char, its line and its column
      // in step.
      if (available == buffer.length) {
        buffer = Arrays.copyOf(buffer, 2 * available);
        bufline = Arrays.copyOf(bufline, 2 * available);
        bufcolumn = Arrays.copyOf(bufcolumn, 2 * available);
      }
      buffer[available] = (char) c;
      bufline[available] = line;
      // Columns count from 1. A newline takes the column after the last char of its line, and the
      // next char starts the following line at column 1.
      bufcolumn[available++] = ++column;
      if (c == '\n') {
        line++;
        column = 0;
      }
    }
    return buffer[++bufpos];
  }

  public char BeginToken() throws IOException {
    char c = readChar();
    tokenBegin = bufpos;
    return c;
  }

  /** Gives the last n chars back, to be read again. */
  public void backup(int n) {
    bufpos -= n;
  }

  public String GetImage() {
    return new String(buffer, tokenBegin, bufpos - tokenBegin + 1);
  }

  public int getBeginLine() {
    return bufline[tokenBegin];
  }

  public int getBeginColumn() {
    return bufcolumn[tokenBegin];
  }

  public int getEndLine() {
    return bufline[bufpos];
  }

  public int getEndColumn() {
    return bufcolumn[bufpos];
  }
}
