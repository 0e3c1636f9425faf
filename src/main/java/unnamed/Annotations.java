package unnamed;

/**
 * The annotations attached to a type.
 */
public interface Annotations {
}
