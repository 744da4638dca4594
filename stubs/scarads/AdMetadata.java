// Stand-in for the Unity SCAR adapter's ad request metadata (a type only).
package scarads;

public class AdMetadata {
}
