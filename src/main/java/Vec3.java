/**
 * A mutable 3D vector. cross replaces the receiver with this × v, computing all three components
 * before writing any. rotateY turns x and z by theta radians and leaves y unchanged. normalize
 * divides by the length, so a zero vector becomes NaN.
 */
public class Vec3 {
	public double x,y,z;
	
	Vec3(double x, double y, double z){
		this.x = x;
		this.y = y;
		this.z = z;
	}
	Vec3() {
		x = 0;
		y = 0;
		z = 0;
	}
	
	void set(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	void cross(Vec3 v) {
		double xi = this.y*v.z - this.z*v.y;
		double yi = this.z*v.x - this.x*v.z;
		double zi = this.x*v.y - this.y*v.x;
		this.x = xi;
		this.y = yi;
		this.z = zi;
	}
	double getLength() {
		return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
	}
	void normalize() {
		double length = this.getLength();
		this.x /= length;
		this.y /= length;
		this.z /= length;
	}
	void rotateY(double theta) {
		double x1 = this.x;
		double z1 = this.z;
		this.x = x1*Math.cos(theta) - z1*Math.sin(theta);
		this.z = x1*Math.sin(theta) + z1*Math.cos(theta);
	}
	
}
