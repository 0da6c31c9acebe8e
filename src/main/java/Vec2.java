/**
 * A mutable 2D vector whose arithmetic methods change the receiver in place and return it for
 * chaining, while inner and exterior return scalars. The int constructor sets only xi and yi,
 * leaving x and y at zero. The no-arg constructor passes int literals, so it takes that path.
 * normalize and setLength on a zero vector give NaN, and rotate applies the standard rotation
 * matrix by theta radians.
 */
public class Vec2 {
	public double x,y;
	public int xi,yi;
	
	Vec2(double x, double y) {
		this.x = x;
		this.y = y;
	}
	Vec2(int x, int y) {
		xi = x;
		yi = y;
	}
	Vec2(){
		this(0,0);
	}
	Vec2(Vec2 v){
		this(v.x,v.y);
	}
	
	void set(double x, double y) {
		this.x = x;
		this.y = y;
	}
	
	// 加算
	Vec2 add(double x, double y) {
		this.x += x;
		this.y += y;
		return this;
	}
	Vec2 add(Vec2 v) {
		this.x += v.x;
		this.y += v.y;
		return this;
	}
	
	// 引き算
	Vec2 sub(Vec2 v) {
		this.x -= v.x;
		this.y -= v.y;
		return this;
	}
	
	// 乗算
	Vec2 mul(double d) {
		this.x *= d;
		this.y *= d;
		return this;
	}
	
	// 乗算(x)
	Vec2 mul_x(double d) {
		this.x *= d;
		return this;
	}
	
	//除算		u.div(2) とする
	Vec2 div(double d) {
		this.x /= d;
		this.y /= d;
		return this;
	}
	
	// 長さ
	double getLength() {
		return Math.sqrt(x * x + y * y);
	}
	
	// 長さセット
	void setLength(double l) {
		this.normalize();
		this.x *= l;
		this.y *= l;
	}
	
	void normalize() {
		double length = this.getLength();
		this.x /= length;
		this.y /= length;
	}
	
	// 回転
	void rotate(double theta){
		double x1 = this.x;
		double y1 = this.y;
		this.x = x1*Math.cos(theta) - y1*Math.sin(theta);
		this.y = x1*Math.sin(theta) + y1*Math.cos(theta);
	}
	
	// 内積
	double inner(Vec2 v) {
		return this.x*v.x + this.y*v.y;
	}
	
	// 外積 (Z軸成分)
	double exterior(Vec2 v) {
		double z = this.x*v.y - this.y * v.x;
		return z;
	}
	
}
