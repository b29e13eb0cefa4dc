/**
 * Numbers each syntax-tree node type of the expression grammar from 0 to 22 and gives each a
 * display name in jjtNodeName.
 */
public interface PotParserTreeConstants
{
  public int JJTLINENODE = 0;
  public int JJTVOID = 1;
  public int JJTASSIGNMENT = 2;
  public int JJTADDNODE = 3;
  public int JJTSUBTRACTNODE = 4;
  public int JJTNEGATIVENODE = 5;
  public int JJTMULTIPLYNODE = 6;
  public int JJTDIVIDENODE = 7;
  public int JJTPOWNODE = 8;
  public int JJTCONSTNODE = 9;
  public int JJTXNODE = 10;
  public int JJTSINNODE = 11;
  public int JJTCOSNODE = 12;
  public int JJTEXPNODE = 13;
  public int JJTLOGNODE = 14;
  public int JJTMAXNODE = 15;
  public int JJTMINNODE = 16;
  public int JJTATANNODE = 17;
  public int JJTSQRTNODE = 18;
  public int JJTABSNODE = 19;
  public int JJTPULSENODE = 20;
  public int JJTHEAVISIDENODE = 21;
  public int JJTIDNODE = 22;


  /**
   * Indexed by the constants above, so JJTSINNODE (11) maps to "SinNode"; a new or reordered
   * constant needs its name at the same index.
   */
  public String[] jjtNodeName = {
    "LineNode",
    "void",
    "Assignment",
    "AddNode",
    "SubtractNode",
    "NegativeNode",
    "MultiplyNode",
    "DivideNode",
    "PowNode",
    "ConstNode",
    "XNode",
    "SinNode",
    "CosNode",
    "ExpNode",
    "LogNode",
    "MaxNode",
    "MinNode",
    "AtanNode",
    "SqrtNode",
    "AbsNode",
    "PulseNode",
    "HeavisideNode",
    "IdNode",
  };
}
