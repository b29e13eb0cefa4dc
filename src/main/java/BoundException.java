/**
 * WaveFunction found no bound state: V is not finite inside the walls, or no energy gives the
 * asked number of nodes.
 */
public class BoundException extends Exception {
  /**
   * WaveFunction builds the message from the failing x and V, or from the asked node count.
   */
  public BoundException(String message) {
    super(message);
  }
}
