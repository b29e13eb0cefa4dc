// Stand-in for the browser's privilege manager, which Seq2 asks for print and file rights. A
// program run outside a browser has those rights already, so it grants them by returning.
package netscape.security;

public class PrivilegeManager {
  /**
   * Asks no one and ignores target; the browser's manager asks the user and may throw.
   */
  public static void enablePrivilege(String target) {
  }
}
