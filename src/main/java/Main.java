/**
 * Prints a boxed and a primitive double, then their unboxed difference.
 */
public class Main {

	public static void main(String[] args) {
		Double d = 100.0;
		double d2 = 100.0;
		System.out.println(d);
		System.out.println(d2);
		System.out.println(d - d2);
			
	}

}
