/*
 * Shows a folded strip as a 3D solid in an OpenGL window and can write the same solid to a
 * Wavefront OBJ file. The constructor reverses the input profile, derives per-segment widths and
 * offsets from MyAniFold helpers, and wires three panels that keep a reference back to this frame.
 * An Animator calls display repeatedly. Each frame rebuilds pol rotated copies of a thickened
 * profile, segment by segment, as quads. setPoints, setThickness and setPointZ replace the state
 * that display reads, and output walks the same geometry to emit vertices and faces. The vectors
 * lTop, lBottom, liT, liB and shiftSum are shared scratch that the constructor, display and output
 * all overwrite.
 */
import com.sun.opengl.util.Animator;
import com.sun.opengl.util.GLUT;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLCanvas;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.glu.GLU;
import javax.swing.JFrame;

/**
 * JOGL calls init once, then reshape and display on the canvas registered in the constructor; this
 * frame is both the window and that listener.
 */
public class MyAnime3D extends JFrame implements GLEventListener {		

	private GLCanvas canvas;	
	private Container contentPane;	
	private GL gl;	
	private GLUT glut;	
	private GLU glu;	
	private Animator animator;
	/**
	 * Last mouse position, updated on press and after every drag step, so each drag event only
	 * applies the movement since the previous event.
	 */
	private int prevMouseX, prevMouseY;	
	/**
	 * View rotation in degrees about the X and Y axes, applied in display.
	 */
	private float angleX = 0.0f, angleY = 0.0f;
	/**
	 * View pan in GL units, changed only by shift-drag.
	 */
	private float distanceX = 0.0f, distanceY = 0.0f;
	
	/**
	 * Side panels built in the constructor; each gets this frame through its main field.
	 */
	private MyAniBar3D aniBar;
	private ButtonPane3D button;
	private MyThickBar3D thickBar;
	
	/**
	 * Both lists are shallow ArrayList clones, so they hold the same Vec2 objects as the caller's
	 * list; pointsReversed is in reverse order. After the first frame, points holds the reversed
	 * order too.
	 */
	private ArrayList<Vec2> points,  pointsReversed;
	/**
	 * lengthsReversed is lengths in reverse order, handed to the thickness panel with
	 * pointsReversed.
	 */
	private Double lengths[], lengthsReversed[];
	/**
	 * Number of rotated copies drawn around the Y axis; it also sets tangent and the OBJ rotation
	 * step.
	 */
	private int pol;
	/**
	 * Angles per point used as sin arguments and rotation amounts for the top and bottom offsets;
	 * the loops read index i+1, so the array needs at least points.size() entries.
	 */
	private Double thicknessAngle[];
	private Double theta[];
	/**
	 * Per segment flag; when true for segment i, the offset between the previous and next segment
	 * is added to shiftSum. Because that step reads point i-1, shift[0] must be false.
	 */
	private boolean shift[];
	/**
	 * Running offset for the current copy, reset to zero at the start of each copy in display and
	 * output, and added to every vertex of later segments.
	 */
	private Vec2 shiftSum;
	
	/**
	 * Slab thickness in the same units as the points; it feeds the offset lengths
	 * thickness/sin(angle).
	 */
	private double thickness;
	/**
	 * False until the first display call has copied pointsReversed into points and filled pointZ.
	 */
	private boolean init;
	/**
	 * tan(π/pol), the half-width of one polygon side per unit of distance from the Y axis; e.g.
	 * pol 4 gives 1, pol 6 about 0.577.
	 */
	double tangent;
	/**
	 * Scratch offset vectors; display and output recompute them per segment before use.
	 */
	private Vec2 lTop=new Vec2(), lBottom=new Vec2();
	private Vec2 liT=new Vec2(), liB=new Vec2();
	/**
	 * Half-width in z at each point, x·tangent, so neighbouring copies rotated by 360/pol degrees
	 * meet edge to edge; filled on the first frame.
	 */
	private Double pointZ[];
	/**
	 * Half-widths at the outer top and bottom corners of each segment, one entry per segment,
	 * first computed in the constructor and later replaced through setPointZ.
	 */
	private Double pointZTop[];
	private Double pointZBottom[];
	/**
	 * Per segment lengths used to extend the green faces toward each other; they start at 0, which
	 * gives the green faces no area.
	 */
	private Double lT[];
	private Double lB[];
	
	/**
	 * Suffix that keeps OBJ file names apart when several are written in the same minute.
	 */
	private int outputCnt;
	
	/**
	 * Builds all derived arrays before the UI, since the thickness panel and display read them;
	 * points needs at least two entries, because arrays of size points.size()-1 are indexed per
	 * segment.
	 */
	MyAnime3D(ArrayList<Vec2> points, Double lengths[], int pol){
		
		super("3D animation of the folding process");
		
		setBounds(600, 0, 600, 600);
		
		// Clone before reversing so the caller's list keeps its order; only the list is copied,
		// not the Vec2 objects.
		this.points=(ArrayList<Vec2>) points.clone();
		pointsReversed=(ArrayList<Vec2>) points.clone();
		for(int i=0; i<points.size(); i++){
			pointsReversed.set(i, points.get(points.size()-1-i));
		}
		
		this.lengths = lengths.clone();
		lengthsReversed = lengths.clone();
		// Swaps from both ends toward the middle; for length 5, 0↔4 and 1↔3 are swapped and index
		// 2 stays.
		for(int i=0; i<lengthsReversed.length/2; i++){
			Double swap = lengthsReversed[i];
			lengthsReversed[i] = lengthsReversed[lengthsReversed.length-i-1];
			lengthsReversed[lengthsReversed.length-i-1] = swap;
		}
		this.pol=pol;
		
		// Angles are derived from the original, unreversed order, while the loop below indexes
		// them against pointsReversed.
		thicknessAngle = MyAniFold.thicknessFunc(points, lengths);
		theta = MyAniFold.thetaFunc(points, lengths);
		
		thickness=1;
		
		init=false;
		shift=MyAniFold.poleShift(lengths);
		shiftSum=new Vec2(0,0);
		// Taken once here, so pol must be set before this line and cannot change later without
		// recomputing pointZ, pointZTop and pointZBottom.
		tangent=Math.tan(Math.PI/pol);
		
		// pointZ has one entry per point; the other four arrays have one entry per segment.
		pointZ = new Double[points.size()];
		pointZTop = new Double[points.size()-1];
		pointZBottom = new Double[points.size()-1];
		lT = new Double[points.size()-1];
		lB = new Double[points.size()-1];
		// For each segment, finds the outer top corner beyond point i+1 and the outer bottom
		// corner beyond point i, then stores their half-widths using the same x·tangent rule as
		// pointZ.
		for(int i=0; i<pointZTop.length; i++){
			
			lTop.set(pointsReversed.get(i+1).x-pointsReversed.get(i).x, pointsReversed.get(i+1).y-pointsReversed.get(i).y);
			lTop.normalize();
			// Scaling by thickness/sin(a) gives the slant length whose reach across the segment is
			// thickness when the vector is turned by a; e.g. thickness 1 and a = π/6 give length
			// 2.
			lTop.mul(thickness/Math.sin(thicknessAngle[i+1]));
			lTop.rotate(thicknessAngle[i+1]);
			// Only the x of the corner matters here, since the half-width depends on distance from
			// the Y axis alone.
			pointZTop[i]=(pointsReversed.get(i+1).x+lTop.x)*tangent;
			
			lBottom.set(pointsReversed.get(i+1).x-pointsReversed.get(i).x, pointsReversed.get(i+1).y-pointsReversed.get(i).y);
			lBottom.normalize();
			lBottom.mul(thickness/Math.sin(thicknessAngle[i]+theta[i]));
			lBottom.rotate(thicknessAngle[i]+theta[i]);
			pointZBottom[i] = (pointsReversed.get(i).x+lBottom.x)*tangent;
			
			// Resetting the counter inside the loop has the same effect as setting it once.
			outputCnt = 0;
			lT[i] = 0.0;
			lB[i] = 0.0;
			
		}
		
		
		canvas = new GLCanvas();
		canvas.addGLEventListener(this);
		// Records where a drag starts so the first drag event measures from the press point.
		canvas.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent evt) {
				prevMouseX = evt.getX();
				prevMouseY = evt.getY();
			}
			});
		canvas.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent evt) {
				int x = evt.getX();
				int y = evt.getY();
				
				// Shift-drag pans by one GL unit per 10 pixels; e.g. a 25 px move gives 2.5.
				// Screen y grows downward, so prevMouseY-y makes an upward drag positive.
				if(evt.isShiftDown()){
					float diffX = (x-prevMouseX)/10.0f; 
					float diffY = (prevMouseY-y)/10.0f;
					
					distanceX += diffX;
					distanceY += diffY;
				}else{
					// A drag across the full canvas width or height turns the view by 360 degrees;
					// e.g. 60 px on a 600 px wide canvas gives 36.
					Dimension size = evt.getComponent().getSize();
					float thetaY = 360.0f*((float)(x-prevMouseX)/(float)size.width);
					float thetaX = 360.0f*((float)(prevMouseY-y)/(float)size.height);
	
					angleX -= thetaX;
					angleY += thetaY;
				}
				
				// Storing the new position keeps rotation incremental, so long drags don't
				// compound.
				prevMouseX = x;
				prevMouseY = y;
			}
			});
		
		// The animation panel gets the unreversed points, while the thickness panel gets the
		// reversed points and lengths.
		aniBar = new MyAniBar3D(points, this.lengths, 2);
		aniBar.main = this;
		thickBar = new MyThickBar3D(pointsReversed, thicknessAngle, theta, pol, lengthsReversed);		
		thickBar.main = this;
		button = new ButtonPane3D();
		button.main = this;
		
		// The canvas takes the centre and the panels take three edges of a BorderLayout.
		contentPane = getContentPane();	
		contentPane.add(canvas, BorderLayout.CENTER);
		contentPane.add(aniBar, BorderLayout.WEST);
		contentPane.add(button, BorderLayout.NORTH);
		contentPane.add(thickBar, BorderLayout.SOUTH);
		
		// Started only after setVisible so the canvas exists on screen; stopping it on window
		// close ends the repeated display calls.
		animator = new Animator(canvas);
		addWindowListener(new WindowAdapter() {	
			public void windowClosing(WindowEvent e) {
				animator.stop();
			}	
		});	
		
		setVisible(true);	
		animator.start();	
	}

	/**
	 * Redraws the whole solid every frame. It resets both matrices, applies the user's pan and
	 * rotation, then draws pol copies of the profile. Each segment of each copy gets twelve quads,
	 * all scaled by 0.01.
	 */
	@Override
	public void display(GLAutoDrawable drawable) {
		// Resetting the modelview here also redoes the -20 shift set in reshape, so the frustum's
		// near 5 and far 40 planes enclose a model centred near z = -20.
		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();
		// The ratio comes from the current canvas size, as in reshape.
		float ratio = (float)canvas.getHeight()/(float)canvas.getWidth();
		gl.glFrustum(-1.0, 1.0, -ratio, ratio, 5, 40);
		
		gl.glMatrixMode(GL.GL_MODELVIEW);
		gl.glLoadIdentity();
			
		gl.glTranslatef( 0.0f, 0.0f, -20.0f );
			
		gl.glEnable(GL.GL_LIGHTING);
		gl.glEnable(GL.GL_LIGHT0);
		gl.glEnable(GL.GL_COLOR_MATERIAL);		
		gl.glEnable(GL.GL_DEPTH_TEST);
		// Culling is on, so quad winding decides which side is visible; the mirrored faces below
		// list their corners in reverse for this reason.
		gl.glEnable(GL.GL_CULL_FACE);
			
		gl.glClearColor(1f, 1f, 1f, 1f);
		gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
	
		// Rotations are applied after the pan, so the model turns about its own origin and then
		// moves with the pan.
		gl.glPushMatrix();
			gl.glTranslatef( distanceX, distanceY, 0.0f );
			gl.glRotatef(angleX, 1.0f, 0.0f, 0.0f);
			gl.glRotatef(angleY, 0.0f, 1.0f, 0.0f);

		
			// Together with the 0.01 scale and the 180 degree turn about X, a profile y maps to
			// 0.01·(200−y); e.g. y 50 lands at 1.5. The OBJ export writes 200−y, the same height
			// times 100.
			gl.glTranslatef(0.0f, 2f, 0.0f);
			// The turn also flips z, which is harmless because every face is drawn symmetrically
			// in ±z.
			gl.glRotatef(180f, 1f, 0f, 0f);
			Vec2 lTopS=new Vec2(), lBottomS=new Vec2();
			Vec3 cross0=new Vec3(), cross1=new Vec3();
			Vec3 point0=new Vec3(), point1=new Vec3(), point2=new Vec3(), point3=new Vec3();
			
			// Runs once, so a setPoints call made before the first frame is overwritten by the
			// reversed order.
			if(init==false){
				
				for(int i=0; i<points.size(); i++){
					points.set(i, pointsReversed.get(i));
					// Half-width x·tangent; e.g. x 100 with pol 4 gives 100.
					pointZ[i]=pointsReversed.get(i).x*tangent;
				}
				init=true;
			}
			
			// Each pass adds another 360/pol degree turn to the same matrix, so copies land at 1×,
			// 2×, … pol× that step; the last one is at 360, which is the unrotated position.
			for(int j=0; j<pol; j++){
			
				// Each copy starts without offset, so all copies get identical geometry.
				shiftSum.set(0, 0);
				
				gl.glRotatef(360f/pol, 0f, 1f, 0f);
		
				for(int i=0; i<points.size()-1; i++){
					
					// One glBegin/glEnd pair per segment; every face below is exactly four
					// vertices, so the GL_QUADS stream stays aligned.
					gl.glBegin(GL.GL_QUADS);
					// When the last point plus the current offset sits more than 0.1 off the axis,
					// points and lengths go to MyAniFold.point0Adjust with that gap. The check
					// runs for each segment, since shiftSum can change between segments.
					if(Math.abs(points.get(points.size()-1).x+shiftSum.x)>0.1){
						MyAniFold.point0Adjust(points,lengths, (points.get(points.size()-1).x+shiftSum.x));
					}
						
					if(shift[i]){

						// Takes the top offset of the previous segment and the bottom offset of
						// this one; their difference moves this and all later segments of the
						// copy.
						lTopS.set(points.get(i).x-points.get(i-1).x, points.get(i).y-points.get(i-1).y);
						lTopS.normalize();
						lTopS.mul(thickness/Math.sin(thicknessAngle[i]));
						lTopS.rotate(thicknessAngle[i]);
							
						lBottomS.set(points.get(i+1).x-points.get(i).x, points.get(i+1).y-points.get(i).y);
						lBottomS.normalize();
						lBottomS.mul(thickness/Math.sin(thicknessAngle[i]+theta[i]));
						lBottomS.rotate(thicknessAngle[i]+theta[i]);

						shiftSum.add(lTopS.x-lBottomS.x, lTopS.y-lBottomS.y);
					}
									
					gl.glColor3f(0.7f, 0.7f, 0.7f);
					// Inner face between points i and i+1, spanning ±pointZ at each end.
					point0.set(points.get(i).x+shiftSum.x, points.get(i).y+shiftSum.y, pointZ[i]);
					point1.set(points.get(i).x+shiftSum.x, points.get(i).y+shiftSum.y, -pointZ[i]);
					point2.set(points.get(i+1).x+shiftSum.x, points.get(i+1).y+shiftSum.y, -pointZ[i+1]);
					point3.set(points.get(i+1).x+shiftSum.x, points.get(i+1).y+shiftSum.y, pointZ[i+1]);
					// The normal is (p1−p0)×(p3−p0), normalized and left in cross0, so it depends
					// on the order in which the corners are set.
					cross0.set(point1.x-point0.x, point1.y-point0.y, point1.z-point0.z);
					cross1.set(point3.x-point0.x, point3.y-point0.y, point3.z-point0.z);
					cross0.cross(cross1);
					cross0.normalize();
					
					// Segment 0 gets a fixed downward normal instead. If point i has x 0, pointZ
					// is 0 and point0 equals point1, which leaves no area for a cross product.
					if(i!=0) gl.glNormal3d(cross0.x,cross0.y,cross0.z);
					else gl.glNormal3d(0,-1,0);
					// Every vertex is scaled by 0.01 so profile units fit the frustum.
					gl.glVertex3d(point0.x*0.01, point0.y*0.01, point0.z*0.01);
					gl.glVertex3d(point1.x*0.01, point1.y*0.01, point1.z*0.01);
					gl.glVertex3d(point2.x*0.01, point2.y*0.01, point2.z*0.01);
					gl.glVertex3d(point3.x*0.01, point3.y*0.01, point3.z*0.01);
					
					
					
					
					// Top face: the band from point i+1 out to its offset corner, from
					// ±pointZ[i+1] to ±pointZTop[i].
					lTop.set(points.get(i+1).x-points.get(i).x, points.get(i+1).y-points.get(i).y);
					lTop.normalize();
					lTop.mul(thickness/Math.sin(thicknessAngle[i+1]));
					lTop.rotate(thicknessAngle[i+1]);
					
					point0.set(points.get(i+1).x+shiftSum.x, points.get(i+1).y+shiftSum.y, pointZ[i+1]);
					point1.set(points.get(i+1).x+shiftSum.x, points.get(i+1).y+shiftSum.y, -pointZ[i+1]);
					point2.set(points.get(i+1).x+lTop.x+shiftSum.x, points.get(i+1).y+lTop.y+shiftSum.y, -pointZTop[i]);
					point3.set(points.get(i+1).x+lTop.x+shiftSum.x, points.get(i+1).y+lTop.y+shiftSum.y, pointZTop[i]);			
					cross0.set(point1.x-point0.x, point1.y-point0.y, point1.z-point0.z);
					cross1.set(point3.x-point0.x, point3.y-point0.y, point3.z-point0.z);
					cross0.cross(cross1);
					cross0.normalize();
					
					gl.glNormal3d(cross0.x,cross0.y,cross0.z);
					gl.glVertex3d(point0.x*0.01, point0.y*0.01, point0.z*0.01);
					gl.glVertex3d(point1.x*0.01, point1.y*0.01, point1.z*0.01);
					gl.glVertex3d(point2.x*0.01, point2.y*0.01, point2.z*0.01);
					gl.glVertex3d(point3.x*0.01, point3.y*0.01, point3.z*0.01);
								
					// Bottom face: the band from point i out to its offset corner, from ±pointZ[i]
					// to ±pointZBottom[i].
					lBottom.set(points.get(i+1).x-points.get(i).x, points.get(i+1).y-points.get(i).y);
					lBottom.normalize();
					lBottom.mul(thickness/Math.sin(thicknessAngle[i]+theta[i]));
					lBottom.rotate(thicknessAngle[i]+theta[i]);

					point0.set(points.get(i).x+shiftSum.x, points.get(i).y+shiftSum.y, pointZ[i]);
					point1.set(points.get(i).x+lBottom.x+shiftSum.x, points.get(i).y+lBottom.y+shiftSum.y, pointZBottom[i]);
					point2.set(points.get(i).x+lBottom.x+shiftSum.x, points.get(i).y+lBottom.y+shiftSum.y, -pointZBottom[i]);
					point3.set(points.get(i).x+shiftSum.x, points.get(i).y+shiftSum.y, -pointZ[i]);
					cross0.set(point1.x-point0.x, point1.y-point0.y, point1.z-point0.z);
					cross1.set(point3.x-point0.x, point3.y-point0.y, point3.z-point0.z);
					cross0.cross(cross1);					
					cross0.normalize();

					gl.glNormal3d(cross0.x,cross0.y,cross0.z);
					gl.glVertex3d(point0.x*0.01, point0.y*0.01, point0.z*0.01);
					gl.glVertex3d(point1.x*0.01, point1.y*0.01, point1.z*0.01);
					gl.glVertex3d(point2.x*0.01, point2.y*0.01, point2.z*0.01);
					gl.glVertex3d(point3.x*0.01, point3.y*0.01, point3.z*0.01);
					
					// The three green quads join the outer top corner to the outer bottom corner.
					// The top and bottom strips have lengths lT[i] and lB[i], and the middle quad
					// spans the gap between them.
					gl.glColor3f(0, 1, 0);
					
					// liT points from the outer top corner toward the outer bottom corner and liB
					// the opposite way. Each is normalized and scaled, so with lT and lB at 0 both
					// are zero vectors.
					liT.set(points.get(i).x+lBottom.x+shiftSum.x-(points.get(i+1).x+lTop.x+shiftSum.x), points.get(i).y+lBottom.y+shiftSum.y-(points.get(i+1).y+lTop.y+shiftSum.y));
					liT.normalize();
					liT.mul(lT[i]);
					liB.set(-(points.get(i).x+lBottom.x+shiftSum.x)+(points.get(i+1).x+lTop.x+shiftSum.x), -(points.get(i).y+lBottom.y+shiftSum.y)+(points.get(i+1).y+lTop.y+shiftSum.y));
					liB.normalize();
					liB.mul(lB[i]);
					// The strip's half-width grows by lT·tangent, keeping the x·tangent rule for a
					// corner moved lT further out.
					point0.set(points.get(i+1).x+lTop.x+shiftSum.x, points.get(i+1).y+lTop.y+shiftSum.y, pointZTop[i]);
					point1.set(points.get(i+1).x+lTop.x+shiftSum.x, points.get(i+1).y+lTop.y+shiftSum.y, -pointZTop[i]);
					point2.set(points.get(i+1).x+lTop.x+shiftSum.x+liT.x, points.get(i+1).y+lTop.y+shiftSum.y+liT.y, -(pointZTop[i]+lT[i]*tangent));
					point3.set(points.get(i+1).x+lTop.x+shiftSum.x+liT.x, points.get(i+1).y+lTop.y+shiftSum.y+liT.y, pointZTop[i]+lT[i]*tangent);
					cross0.set(point2.x-point0.x, point2.y-point0.y, point2.z-point0.z);
					cross1.set(point3.x-point0.x, point3.y-point0.y, point3.z-point0.z);
					cross0.cross(cross1);
					cross0.normalize();
					
					if(i!=0) gl.glNormal3d(cross0.x,cross0.y,cross0.z);
					else gl.glNormal3d(0,1,0);
					gl.glVertex3d(point0.x*0.01, point0.y*0.01, point0.z*0.01);
					gl.glVertex3d(point1.x*0.01, point1.y*0.01, point1.z*0.01);
					gl.glVertex3d(point2.x*0.01, point2.y*0.01, point2.z*0.01);
					gl.glVertex3d(point3.x*0.01, point3.y*0.01, point3.z*0.01);	
					// Middle green quad between the inner ends of the two strips.
					point0.set(points.get(i+1).x+lTop.x+shiftSum.x+liT.x, points.get(i+1).y+lTop.y+shiftSum.y+liT.y, pointZTop[i]+lT[i]*tangent);
					point1.set(points.get(i+1).x+lTop.x+shiftSum.x+liT.x, points.get(i+1).y+lTop.y+shiftSum.y+liT.y, -(pointZTop[i]+lT[i]*tangent));
					point2.set(points.get(i).x+lBottom.x+shiftSum.x+liB.x, points.get(i).y+lBottom.y+shiftSum.y+liB.y, -(pointZBottom[i]+lB[i]*tangent));
					point3.set(points.get(i).x+lBottom.x+shiftSum.x+liB.x, points.get(i).y+lBottom.y+shiftSum.y+liB.y, pointZBottom[i]+lB[i]*tangent);
					cross0.set(point2.x-point0.x, point2.y-point0.y, point2.z-point0.z);
					cross1.set(point3.x-point0.x, point3.y-point0.y, point3.z-point0.z);
					cross0.cross(cross1);
					cross0.normalize();
					
					if(i!=0) gl.glNormal3d(cross0.x,cross0.y,cross0.z);
					else gl.glNormal3d(0,1,0);
					gl.glVertex3d(point0.x*0.01, point0.y*0.01, point0.z*0.01);
					gl.glVertex3d(point1.x*0.01, point1.y*0.01, point1.z*0.01);
					gl.glVertex3d(point2.x*0.01, point2.y*0.01, point2.z*0.01);
					gl.glVertex3d(point3.x*0.01, point3.y*0.01, point3.z*0.01);		
					// Bottom green strip, the mirror of the top strip.
					point0.set(points.get(i).x+lBottom.x+shiftSum.x+liB.x, points.get(i).y+lBottom.y+shiftSum.y+liB.y, pointZBottom[i]+lB[i]*tangent);
					point1.set(points.get(i).x+lBottom.x+shiftSum.x+liB.x, points.get(i).y+lBottom.y+shiftSum.y+liB.y, -(pointZBottom[i]+lB[i]*tangent));
					point2.set(points.get(i).x+lBottom.x+shiftSum.x, points.get(i).y+lBottom.y+shiftSum.y, -pointZBottom[i]);
					point3.set(points.get(i).x+lBottom.x+shiftSum.x, points.get(i).y+lBottom.y+shiftSum.y, pointZBottom[i]);
					cross0.set(point2.x-point0.x, point2.y-point0.y, point2.z-point0.z);
					cross1.set(point3.x-point0.x, point3.y-point0.y, point3.z-point0.z);
					cross0.cross(cross1);
					cross0.normalize();
					
					if(i!=0) gl.glNormal3d(cross0.x,cross0.y,cross0.z);
					else gl.glNormal3d(0,1,0);
					gl.glVertex3d(point0.x*0.01, point0.y*0.01, point0.z*0.01);
					gl.glVertex3d(point1.x*0.01, point1.y*0.01, point1.z*0.01);
					gl.glVertex3d(point2.x*0.01, point2.y*0.01, point2.z*0.01);
					gl.glVertex3d(point3.x*0.01, point3.y*0.01, point3.z*0.01);	
					
					// The remaining grey faces close the ends of the slab. Each is drawn at +z and
					// again mirrored to −z.
					gl.glColor3f(0.7f, 0.7f, 0.7f);
					// point0 and point1 are equal, so this quad has three distinct corners and
					// draws as a triangle.
					point0.set(points.get(i+1).x+shiftSum.x, points.get(i+1).y+shiftSum.y, pointZ[i+1]);
					point1.set(points.get(i+1).x+shiftSum.x, points.get(i+1).y+shiftSum.y, pointZ[i+1]);
					point2.set(points.get(i+1).x+lTop.x+shiftSum.x, points.get(i+1).y+lTop.y+shiftSum.y, pointZTop[i]);
					point3.set(points.get(i+1).x+lTop.x+shiftSum.x+liT.x, points.get(i+1).y+lTop.y+shiftSum.y+liT.y, pointZTop[i]+lT[i]*tangent);
					cross0.set(point2.x-point0.x, point2.y-point0.y, point2.z-point0.z);
					cross1.set(point3.x-point0.x, point3.y-point0.y, point3.z-point0.z);
					cross0.cross(cross1);
					cross0.normalize();
					gl.glNormal3d(cross0.x,cross0.y,cross0.z);
					
					gl.glVertex3d(point0.x*0.01, point0.y*0.01, point0.z*0.01);
					gl.glVertex3d(point1.x*0.01, point1.y*0.01, point1.z*0.01);
					gl.glVertex3d(point2.x*0.01, point2.y*0.01, point2.z*0.01);
					gl.glVertex3d(point3.x*0.01, point3.y*0.01, point3.z*0.01);
					// The mirror copy negates z and lists its corners in reverse (0,3,2,1).
					// Mirroring flips the winding and the reversal flips it back, so culling keeps
					// it, with the normal negated to match.
					gl.glNormal3d(-cross0.x,-cross0.y,-cross0.z);
					
					gl.glVertex3d(point0.x*0.01, point0.y*0.01, -point0.z*0.01);
					gl.glVertex3d(point3.x*0.01, point3.y*0.01, -point3.z*0.01);
					gl.glVertex3d(point2.x*0.01, point2.y*0.01, -point2.z*0.01);
					gl.glVertex3d(point1.x*0.01, point1.y*0.01, -point1.z*0.01);
					
					// Face spanning both inner points and both extended outer corners, mirrored
					// the same way.
					point0.set(points.get(i).x+shiftSum.x, points.get(i).y+shiftSum.y, pointZ[i]);
					point1.set(points.get(i+1).x+shiftSum.x, points.get(i+1).y+shiftSum.y, pointZ[i+1]);
					point2.set(points.get(i+1).x+lTop.x+shiftSum.x+liT.x, points.get(i+1).y+lTop.y+shiftSum.y+liT.y, pointZTop[i]+lT[i]*tangent);
					point3.set(points.get(i).x+lBottom.x+shiftSum.x+liB.x, points.get(i).y+lBottom.y+shiftSum.y+liB.y, pointZBottom[i]+lB[i]*tangent);
					cross0.set(point2.x-point0.x, point2.y-point0.y, point2.z-point0.z);
					cross1.set(point3.x-point0.x, point3.y-point0.y, point3.z-point0.z);
					cross0.cross(cross1);
					cross0.normalize();
					gl.glNormal3d(cross0.x,cross0.y,cross0.z);

					gl.glVertex3d(point0.x*0.01, point0.y*0.01, point0.z*0.01);
					gl.glVertex3d(point1.x*0.01, point1.y*0.01, point1.z*0.01);
					gl.glVertex3d(point2.x*0.01, point2.y*0.01, point2.z*0.01);
					gl.glVertex3d(point3.x*0.01, point3.y*0.01, point3.z*0.01);
					gl.glNormal3d(-cross0.x,-cross0.y,-cross0.z);
					
					gl.glVertex3d(point0.x*0.01, point0.y*0.01, -point0.z*0.01);
					gl.glVertex3d(point3.x*0.01, point3.y*0.01, -point3.z*0.01);
					gl.glVertex3d(point2.x*0.01, point2.y*0.01, -point2.z*0.01);
					gl.glVertex3d(point1.x*0.01, point1.y*0.01, -point1.z*0.01);				
						
					// Triangle at point i between the bottom corner and the extended bottom
					// corner.
					point0.set(points.get(i).x+shiftSum.x, points.get(i).y+shiftSum.y, pointZ[i]);
					point1.set(points.get(i).x+shiftSum.x, points.get(i).y+shiftSum.y, pointZ[i]);
					point2.set(points.get(i).x+lBottom.x+shiftSum.x+liB.x, points.get(i).y+lBottom.y+shiftSum.y+liB.y, pointZBottom[i]+lB[i]*tangent);
					point3.set(points.get(i).x+lBottom.x+shiftSum.x, points.get(i).y+lBottom.y+shiftSum.y, pointZBottom[i]);
					cross0.set(point2.x-point0.x, point2.y-point0.y, point2.z-point0.z);
					cross1.set(point3.x-point0.x, point3.y-point0.y, point3.z-point0.z);
					cross0.cross(cross1);
					cross0.normalize();
					gl.glNormal3d(cross0.x,cross0.y,cross0.z);

					gl.glVertex3d(point0.x*0.01, point0.y*0.01, point0.z*0.01);
					gl.glVertex3d(point1.x*0.01, point1.y*0.01, point1.z*0.01);
					gl.glVertex3d(point2.x*0.01, point2.y*0.01, point2.z*0.01);
					gl.glVertex3d(point3.x*0.01, point3.y*0.01, point3.z*0.01);	
					gl.glNormal3d(-cross0.x,-cross0.y,-cross0.z);

					gl.glVertex3d(point0.x*0.01, point0.y*0.01, -point0.z*0.01);
					gl.glVertex3d(point3.x*0.01, point3.y*0.01, -point3.z*0.01);
					gl.glVertex3d(point2.x*0.01, point2.y*0.01, -point2.z*0.01);
					gl.glVertex3d(point1.x*0.01, point1.y*0.01, -point1.z*0.01);
					
					gl.glEnd();  
				}
			}
		// Restores the matrix from before the user transform.
		gl.glPopMatrix();
	
	}

	/**
	 * Required by the listener interface; it has no body.
	 */
	@Override
	public void displayChanged(GLAutoDrawable drawable, boolean modeChanged,
			boolean deviceChanged) {
		
	}

	/**
	 * Keeps the GL object for display and reshape; both read the gl field, so they depend on this
	 * call having run first.
	 */
	@Override
	public void init(GLAutoDrawable drawable) {
		gl = drawable.getGL();
	    glu = new GLU();
	    glut = new GLUT();
	}

	/**
	 * Sets the viewport to the new canvas size and rebuilds the projection with its
	 * height-to-width ratio; e.g. 600×300 gives ±0.5 vertically. display rebuilds the same
	 * matrices every frame anyway.
	 */
	@Override
	public void reshape(GLAutoDrawable drawable, int x, int y, int width,
			int height) {
		float ratio = (float)height/(float)width;
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glFrustum(-1.0, 1.0, -ratio, ratio, 5, 40);
		gl.glMatrixMode(GL.GL_MODELVIEW);
	    gl.glLoadIdentity();
	    gl.glTranslatef(0, 0, -20);
		
	}
	/**
	 * Copies newPoints element by element over the current indices. newPoints needs at least
	 * points.size() entries, and extra entries are ignored; the Vec2 objects are stored, not
	 * copied.
	 */
	public void setPoints(ArrayList<Vec2> newPoints){
		for(int i=0; i<points.size(); i++){
			points.set(i,newPoints.get(i));
		}
		
	}
	/**
	 * Changes only the offsets computed per frame. pointZTop and pointZBottom keep their old
	 * values until setPointZ replaces them.
	 */
	public void setThickness(int thickness){
		
		this.thickness=thickness;
		repaint();
	}
	/**
	 * Stores the caller's arrays themselves, so later changes by the caller show up in the next
	 * frame. Each needs at least points.size()-1 entries.
	 */
	public void setPointZ(Double pointZTop[], Double pointZBottom[], Double lT[], Double lB[]){
		this.pointZTop=pointZTop;
		this.pointZBottom=pointZBottom;	
		this.lT = lT;
		this.lB = lB;
		
		repaint();
	}

	/**
	 * Writes the current solid as an OBJ file in the working directory. Each face of display
	 * becomes four "v" lines, and one "f" line per group of four is written at the end.
	 */
	public void output(){
		String pattern = "yyyyMMddHHmm";
		Date now = new Date();
		
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		// E.g. thickness 3, pol 6 and counter 0 give the timestamp followed by thick3_pol6_0.obj;
		// the int cast drops any fraction.
		String filename = formatter.format(now) + "thick" + (int)thickness + "_pol" + pol + "_" + outputCnt + ".obj";
		
		File newfile = new File(filename);
		// Incremented before writing, so the counter advances even if creation or writing fails.
		outputCnt++;
		try{
			// createNewFile returns false if the name already exists. The code goes on either way,
			// and an existing writable file is overwritten below.
			if(newfile.createNewFile()){
				System.out.println("ファイルの作成に成功しました");
			} else{
				System.out.println("ファイルの作成に失敗しました");
			}
		} catch(IOException e){
			System.out.println(e);
		}
		try{
			File file = new File(filename);
			// Writing only goes ahead when the file now exists, is a regular file and is writable.
			if (checkBeforeWritefile(file)){
				FileWriter filewriter = new FileWriter(file);
				
				Vec2 lTopS=new Vec2(), lBottomS=new Vec2();
				Vec3 point0=new Vec3(), point1=new Vec3(), point2=new Vec3(), point3=new Vec3();
				// 1-based index of the next vertex, matching OBJ numbering; after the loops it is
				// one past the last vertex.
				int k=1;
				
				// Walks the same pol copies, segments and faces as display, but rotates the
				// vertices in code instead of with GL matrices.
				for(int j=0; j<pol; j++){
					
					filewriter.write("# Polygon:" + (j+1) + "\n");
					
					shiftSum.set(0, 0);
					// Copy j is turned by 2πj/pol; e.g. pol 4 gives 0, π/2, π and 3π/2. These are
					// the same positions display reaches with 1…pol steps.
					double rot = 2*Math.PI*j/pol;
					
					
					for(int i=0; i<points.size()-1; i++){
						filewriter.write("# Block:" + (i+1) + "\n");
						// Same adjustment as in display, but triggered by a gap over 0.001 instead
						// of 0.1.
						if(Math.abs(points.get(points.size()-1).x+shiftSum.x)>0.001){
							MyAniFold.point0Adjust(points,lengths, (points.get(points.size()-1).x+shiftSum.x));
						}
											
						// The same shift rule as display, so shift[0] must again be false.
						if(shift[i]){

							lTopS.set(points.get(i).x-points.get(i-1).x, points.get(i).y-points.get(i-1).y);
							lTopS.normalize();
							lTopS.mul(thickness/Math.sin(thicknessAngle[i]));
							lTopS.rotate(thicknessAngle[i]);
								
							lBottomS.set(points.get(i+1).x-points.get(i).x, points.get(i+1).y-points.get(i).y);
							lBottomS.normalize();
							lBottomS.mul(thickness/Math.sin(thicknessAngle[i]+theta[i]));
							lBottomS.rotate(thicknessAngle[i]+theta[i]);

							shiftSum.add(lTopS.x-lBottomS.x, lTopS.y-lBottomS.y);
						}
						point0.set(points.get(i).x+shiftSum.x, points.get(i).y+shiftSum.y, pointZ[i]);
						point1.set(points.get(i).x+shiftSum.x, points.get(i).y+shiftSum.y, -pointZ[i]);
						point2.set(points.get(i+1).x+shiftSum.x, points.get(i+1).y+shiftSum.y, -pointZ[i+1]);
						point3.set(points.get(i+1).x+shiftSum.x, points.get(i+1).y+shiftSum.y, pointZ[i+1]);

						point0.rotateY(rot);
						point1.rotateY(rot);
						point2.rotateY(rot);
						point3.rotateY(rot);
						
						// Vertices are written unscaled with y as 200−y and z not flipped; corners
						// go out in the order 0,3,2,1, and the mirrored −z faces below keep
						// 0,1,2,3.
						filewriter.write("v " + (point0.x) + " " + (-1*point0.y + 200.0) + " " + point0.z + " #" + k++ + "\n");
						filewriter.write("v " + (point3.x) + " " + (-1*point3.y + 200.0) + " " + point3.z + " #" + k++ + "\n");
						filewriter.write("v " + (point2.x) + " " + (-1*point2.y + 200.0) + " " + point2.z + " #" + k++ + "\n");
						filewriter.write("v " + (point1.x) + " " + (-1*point1.y + 200.0) + " " + point1.z + " #" + k++ + "\n");
						
						lTop.set(points.get(i+1).x-points.get(i).x, points.get(i+1).y-points.get(i).y);
						lTop.normalize();
						lTop.mul(thickness/Math.sin(thicknessAngle[i+1]));
						lTop.rotate(thicknessAngle[i+1]);
						
						point0.set(points.get(i+1).x+shiftSum.x, points.get(i+1).y+shiftSum.y, pointZ[i+1]);
						point1.set(points.get(i+1).x+shiftSum.x, points.get(i+1).y+shiftSum.y, -pointZ[i+1]);
						point2.set(points.get(i+1).x+lTop.x+shiftSum.x, points.get(i+1).y+lTop.y+shiftSum.y, -pointZTop[i]);
						point3.set(points.get(i+1).x+lTop.x+shiftSum.x, points.get(i+1).y+lTop.y+shiftSum.y, pointZTop[i]);
						
						point0.rotateY(rot);
						point1.rotateY(rot);
						point2.rotateY(rot);
						point3.rotateY(rot);
						
						filewriter.write("v " + (point0.x) + " " + (-1*point0.y + 200.0) + " " + point0.z + " #" + k++ + "\n");
						filewriter.write("v " + (point3.x) + " " + (-1*point3.y + 200.0) + " " + point3.z + " #" + k++ + "\n");
						filewriter.write("v " + (point2.x) + " " + (-1*point2.y + 200.0) + " " + point2.z + " #" + k++ + "\n");
						filewriter.write("v " + (point1.x) + " " + (-1*point1.y + 200.0) + " " + point1.z + " #" + k++ + "\n");
									
						lBottom.set(points.get(i+1).x-points.get(i).x, points.get(i+1).y-points.get(i).y);
						lBottom.normalize();
						lBottom.mul(thickness/Math.sin(thicknessAngle[i]+theta[i]));
						lBottom.rotate(thicknessAngle[i]+theta[i]);

						point0.set(points.get(i).x+shiftSum.x, points.get(i).y+shiftSum.y, pointZ[i]);
						point1.set(points.get(i).x+lBottom.x+shiftSum.x, points.get(i).y+lBottom.y+shiftSum.y, pointZBottom[i]);
						point2.set(points.get(i).x+lBottom.x+shiftSum.x, points.get(i).y+lBottom.y+shiftSum.y, -pointZBottom[i]);
						point3.set(points.get(i).x+shiftSum.x, points.get(i).y+shiftSum.y, -pointZ[i]);
						
						point0.rotateY(rot);
						point1.rotateY(rot);
						point2.rotateY(rot);
						point3.rotateY(rot);

						filewriter.write("v " + (point0.x) + " " + (-1*point0.y + 200.0) + " " + point0.z + " #" + k++ + "\n");
						filewriter.write("v " + (point3.x) + " " + (-1*point3.y + 200.0) + " " + point3.z + " #" + k++ + "\n");
						filewriter.write("v " + (point2.x) + " " + (-1*point2.y + 200.0) + " " + point2.z + " #" + k++ + "\n");
						filewriter.write("v " + (point1.x) + " " + (-1*point1.y + 200.0) + " " + point1.z + " #" + k++ + "\n");
						
						
						liT.set(points.get(i).x+lBottom.x+shiftSum.x-(points.get(i+1).x+lTop.x+shiftSum.x), points.get(i).y+lBottom.y+shiftSum.y-(points.get(i+1).y+lTop.y+shiftSum.y));
						liT.normalize();
						liT.mul(lT[i]);
						liB.set(-(points.get(i).x+lBottom.x+shiftSum.x)+(points.get(i+1).x+lTop.x+shiftSum.x), -(points.get(i).y+lBottom.y+shiftSum.y)+(points.get(i+1).y+lTop.y+shiftSum.y));
						liB.normalize();
						liB.mul(lB[i]);
						
						point0.set(points.get(i+1).x+lTop.x+shiftSum.x, points.get(i+1).y+lTop.y+shiftSum.y, pointZTop[i]);
						point1.set(points.get(i+1).x+lTop.x+shiftSum.x, points.get(i+1).y+lTop.y+shiftSum.y, -pointZTop[i]);
						point2.set(points.get(i+1).x+lTop.x+shiftSum.x+liT.x, points.get(i+1).y+lTop.y+shiftSum.y+liT.y, -(pointZTop[i]+lT[i]*tangent));
						point3.set(points.get(i+1).x+lTop.x+shiftSum.x+liT.x, points.get(i+1).y+lTop.y+shiftSum.y+liT.y, pointZTop[i]+lT[i]*tangent);

						point0.rotateY(rot);
						point1.rotateY(rot);
						point2.rotateY(rot);
						point3.rotateY(rot);

						
						
						// For the last segment (i == points.size()-2), the first and last corners
						// of each green quad are written with x and z set to 0, after the
						// rotation, so they sit on the Y axis and keep only their height.
						if(i!=points.size()-2){
							filewriter.write("v " + (point0.x) + " " + (-1*point0.y + 200.0) + " " + point0.z + " #" + k++ + "\n");
							filewriter.write("v " + (point3.x) + " " + (-1*point3.y + 200.0) + " " + point3.z + " #" + k++ + "\n");
							filewriter.write("v " + (point2.x) + " " + (-1*point2.y + 200.0) + " " + point2.z + " #" + k++ + "\n");
							filewriter.write("v " + (point1.x) + " " + (-1*point1.y + 200.0) + " " + point1.z + " #" + k++ + "\n");
						}else{
							filewriter.write("v " + 0.0 + " " + (-1*point0.y + 200.0) + " " + 0.0 + " #" + k++ + "\n");
							filewriter.write("v " + (point3.x) + " " + (-1*point3.y + 200.0) + " " + point3.z + " #" + k++ + "\n");
							filewriter.write("v " + (point2.x) + " " + (-1*point2.y + 200.0) + " " + point2.z + " #" + k++ + "\n");
							filewriter.write("v " + 0.0 + " " + (-1*point1.y + 200.0) + " " + 0.0 + " #" + k++ + "\n");
						}
						
						point0.set(points.get(i+1).x+lTop.x+shiftSum.x+liT.x, points.get(i+1).y+lTop.y+shiftSum.y+liT.y, pointZTop[i]+lT[i]*tangent);
						point1.set(points.get(i+1).x+lTop.x+shiftSum.x+liT.x, points.get(i+1).y+lTop.y+shiftSum.y+liT.y, -(pointZTop[i]+lT[i]*tangent));
						point2.set(points.get(i).x+lBottom.x+shiftSum.x+liB.x, points.get(i).y+lBottom.y+shiftSum.y+liB.y, -(pointZBottom[i]+lB[i]*tangent));
						point3.set(points.get(i).x+lBottom.x+shiftSum.x+liB.x, points.get(i).y+lBottom.y+shiftSum.y+liB.y, pointZBottom[i]+lB[i]*tangent);
						
						point0.rotateY(rot);
						point1.rotateY(rot);
						point2.rotateY(rot);
						point3.rotateY(rot);
						
						if(i!=points.size()-2){
							filewriter.write("v " + (point0.x) + " " + (-1*point0.y + 200.0) + " " + point0.z + " #" + k++ + "\n");
							filewriter.write("v " + (point3.x) + " " + (-1*point3.y + 200.0) + " " + point3.z + " #" + k++ + "\n");
							filewriter.write("v " + (point2.x) + " " + (-1*point2.y + 200.0) + " " + point2.z + " #" + k++ + "\n");
							filewriter.write("v " + (point1.x) + " " + (-1*point1.y + 200.0) + " " + point1.z + " #" + k++ + "\n");
						}else{
							filewriter.write("v " + 0.0 + " " + (-1*point0.y + 200.0) + " " + 0.0 + " #" + k++ + "\n");
							filewriter.write("v " + (point3.x) + " " + (-1*point3.y + 200.0) + " " + point3.z + " #" + k++ + "\n");
							filewriter.write("v " + (point2.x) + " " + (-1*point2.y + 200.0) + " " + point2.z + " #" + k++ + "\n");
							filewriter.write("v " + 0.0 + " " + (-1*point1.y + 200.0) + " " + 0.0 + " #" + k++ + "\n");
						}
						
						point0.set(points.get(i).x+lBottom.x+shiftSum.x+liB.x, points.get(i).y+lBottom.y+shiftSum.y+liB.y, pointZBottom[i]+lB[i]*tangent);
						point1.set(points.get(i).x+lBottom.x+shiftSum.x+liB.x, points.get(i).y+lBottom.y+shiftSum.y+liB.y, -(pointZBottom[i]+lB[i]*tangent));
						point2.set(points.get(i).x+lBottom.x+shiftSum.x, points.get(i).y+lBottom.y+shiftSum.y, -pointZBottom[i]);
						point3.set(points.get(i).x+lBottom.x+shiftSum.x, points.get(i).y+lBottom.y+shiftSum.y, pointZBottom[i]);
						
						point0.rotateY(rot);
						point1.rotateY(rot);
						point2.rotateY(rot);
						point3.rotateY(rot);
						
						if(i!=points.size()-2){
							filewriter.write("v " + (point0.x) + " " + (-1*point0.y + 200.0) + " " + point0.z + " #" + k++ + "\n");
							filewriter.write("v " + (point3.x) + " " + (-1*point3.y + 200.0) + " " + point3.z + " #" + k++ + "\n");
							filewriter.write("v " + (point2.x) + " " + (-1*point2.y + 200.0) + " " + point2.z + " #" + k++ + "\n");
							filewriter.write("v " + (point1.x) + " " + (-1*point1.y + 200.0) + " " + point1.z + " #" + k++ + "\n");
						}else{							
							filewriter.write("v " + 0.0 + " " + (-1*point0.y + 200.0) + " " + 0.0 + " #" + k++ + "\n");
							filewriter.write("v " + (point3.x) + " " + (-1*point3.y + 200.0) + " " + point3.z + " #" + k++ + "\n");
							filewriter.write("v " + (point2.x) + " " + (-1*point2.y + 200.0) + " " + point2.z + " #" + k++ + "\n");
							filewriter.write("v " + 0.0 + " " + (-1*point1.y + 200.0) + " " + 0.0 + " #" + k++ + "\n");
						}
						point0.set(points.get(i+1).x+shiftSum.x, points.get(i+1).y+shiftSum.y, pointZ[i+1]);
						point1.set(points.get(i+1).x+shiftSum.x, points.get(i+1).y+shiftSum.y, pointZ[i+1]);
						point2.set(points.get(i+1).x+lTop.x+shiftSum.x, points.get(i+1).y+lTop.y+shiftSum.y, pointZTop[i]);
						point3.set(points.get(i+1).x+lTop.x+shiftSum.x+liT.x, points.get(i+1).y+lTop.y+shiftSum.y+liT.y, pointZTop[i]+lT[i]*tangent);
						
						point0.rotateY(rot);
						point1.rotateY(rot);
						point2.rotateY(rot);
						point3.rotateY(rot);
						
						filewriter.write("v " + (point0.x) + " " + (-1*point0.y + 200.0) + " " + point0.z + " #" + k++ + "\n");
						filewriter.write("v " + (point3.x) + " " + (-1*point3.y + 200.0) + " " + point3.z + " #" + k++ + "\n");
						filewriter.write("v " + (point2.x) + " " + (-1*point2.y + 200.0) + " " + point2.z + " #" + k++ + "\n");
						filewriter.write("v " + (point1.x) + " " + (-1*point1.y + 200.0) + " " + point1.z + " #" + k++ + "\n");
						
						// Mirrored −z copy of the preceding triangle. Its corners are written in
						// set order instead of reversed, which flips the winding as in display.
						point0.set(points.get(i+1).x+shiftSum.x, points.get(i+1).y+shiftSum.y, -pointZ[i+1]);
						point1.set(points.get(i+1).x+shiftSum.x, points.get(i+1).y+shiftSum.y, -pointZ[i+1]);
						point2.set(points.get(i+1).x+lTop.x+shiftSum.x, points.get(i+1).y+lTop.y+shiftSum.y, -pointZTop[i]);
						point3.set(points.get(i+1).x+lTop.x+shiftSum.x+liT.x, points.get(i+1).y+lTop.y+shiftSum.y+liT.y, -(pointZTop[i]+lT[i]*tangent));
						
						point0.rotateY(rot);
						point1.rotateY(rot);
						point2.rotateY(rot);
						point3.rotateY(rot);
						
						filewriter.write("v " + (point0.x) + " " + (-1*point0.y + 200.0) + " " + point0.z + " #" + k++ + "\n");
						filewriter.write("v " + (point1.x) + " " + (-1*point1.y + 200.0) + " " + point1.z + " #" + k++ + "\n");
						filewriter.write("v " + (point2.x) + " " + (-1*point2.y + 200.0) + " " + point2.z + " #" + k++ + "\n");
						filewriter.write("v " + (point3.x) + " " + (-1*point3.y + 200.0) + " " + point3.z + " #" + k++ + "\n");
						
						point0.set(points.get(i).x+shiftSum.x, points.get(i).y+shiftSum.y, pointZ[i]);
						point1.set(points.get(i+1).x+shiftSum.x, points.get(i+1).y+shiftSum.y, pointZ[i+1]);
						point2.set(points.get(i+1).x+lTop.x+shiftSum.x+liT.x, points.get(i+1).y+lTop.y+shiftSum.y+liT.y, pointZTop[i]+lT[i]*tangent);
						point3.set(points.get(i).x+lBottom.x+shiftSum.x+liB.x, points.get(i).y+lBottom.y+shiftSum.y+liB.y, pointZBottom[i]+lB[i]*tangent);

						point0.rotateY(rot);
						point1.rotateY(rot);
						point2.rotateY(rot);
						point3.rotateY(rot);						
						
						filewriter.write("v " + (point0.x) + " " + (-1*point0.y + 200.0) + " " + point0.z + " #" + k++ + "\n");
						filewriter.write("v " + (point3.x) + " " + (-1*point3.y + 200.0) + " " + point3.z + " #" + k++ + "\n");
						filewriter.write("v " + (point2.x) + " " + (-1*point2.y + 200.0) + " " + point2.z + " #" + k++ + "\n");
						filewriter.write("v " + (point1.x) + " " + (-1*point1.y + 200.0) + " " + point1.z + " #" + k++ + "\n");
						
						point0.set(points.get(i).x+shiftSum.x, points.get(i).y+shiftSum.y, -pointZ[i]);
						point1.set(points.get(i+1).x+shiftSum.x, points.get(i+1).y+shiftSum.y, -pointZ[i+1]);
						point2.set(points.get(i+1).x+lTop.x+shiftSum.x+liT.x, points.get(i+1).y+lTop.y+shiftSum.y+liT.y, -(pointZTop[i]+lT[i]*tangent));
						point3.set(points.get(i).x+lBottom.x+shiftSum.x+liB.x, points.get(i).y+lBottom.y+shiftSum.y+liB.y, -(pointZBottom[i]+lB[i]*tangent));
						
						point0.rotateY(rot);
						point1.rotateY(rot);
						point2.rotateY(rot);
						point3.rotateY(rot);			
						
						filewriter.write("v " + (point0.x) + " " + (-1*point0.y + 200.0) + " " + point0.z + " #" + k++ + "\n");
						filewriter.write("v " + (point1.x) + " " + (-1*point1.y + 200.0) + " " + point1.z + " #" + k++ + "\n");
						filewriter.write("v " + (point2.x) + " " + (-1*point2.y + 200.0) + " " + point2.z + " #" + k++ + "\n");
						filewriter.write("v " + (point3.x) + " " + (-1*point3.y + 200.0) + " " + point3.z + " #" + k++ + "\n");
						
						point0.set(points.get(i).x+shiftSum.x, points.get(i).y+shiftSum.y, pointZ[i]);
						point1.set(points.get(i).x+shiftSum.x, points.get(i).y+shiftSum.y, pointZ[i]);
						point2.set(points.get(i).x+lBottom.x+shiftSum.x+liB.x, points.get(i).y+lBottom.y+shiftSum.y+liB.y, pointZBottom[i]+lB[i]*tangent);
						point3.set(points.get(i).x+lBottom.x+shiftSum.x, points.get(i).y+lBottom.y+shiftSum.y, pointZBottom[i]);

						point0.rotateY(rot);
						point1.rotateY(rot);
						point2.rotateY(rot);
						point3.rotateY(rot);			
						
						filewriter.write("v " + (point0.x) + " " + (-1*point0.y + 200.0) + " " + point0.z + " #" + k++ + "\n");
						filewriter.write("v " + (point3.x) + " " + (-1*point3.y + 200.0) + " " + point3.z + " #" + k++ + "\n");
						filewriter.write("v " + (point2.x) + " " + (-1*point2.y + 200.0) + " " + point2.z + " #" + k++ + "\n");
						filewriter.write("v " + (point1.x) + " " + (-1*point1.y + 200.0) + " " + point1.z + " #" + k++ + "\n");
						
						point0.set(points.get(i).x+shiftSum.x, points.get(i).y+shiftSum.y, -pointZ[i]);
						point1.set(points.get(i).x+shiftSum.x, points.get(i).y+shiftSum.y, -pointZ[i]);
						point2.set(points.get(i).x+lBottom.x+shiftSum.x+liB.x, points.get(i).y+lBottom.y+shiftSum.y+liB.y, -(pointZBottom[i]+lB[i]*tangent));
						point3.set(points.get(i).x+lBottom.x+shiftSum.x, points.get(i).y+lBottom.y+shiftSum.y, -pointZBottom[i]);

						point0.rotateY(rot);
						point1.rotateY(rot);
						point2.rotateY(rot);
						point3.rotateY(rot);			
						
						filewriter.write("v " + (point0.x) + " " + (-1*point0.y + 200.0) + " " + point0.z + " #" + k++ + "\n");
						filewriter.write("v " + (point1.x) + " " + (-1*point1.y + 200.0) + " " + point1.z + " #" + k++ + "\n");
						filewriter.write("v " + (point2.x) + " " + (-1*point2.y + 200.0) + " " + point2.z + " #" + k++ + "\n");
						filewriter.write("v " + (point3.x) + " " + (-1*point3.y + 200.0) + " " + point3.z + " #" + k++ + "\n");
						}
				}
				
				// Every face took exactly four vertices, so k = V+1 with V a multiple of 4, and
				// k/4 equals V/4; e.g. 48 vertices give k 49 and twelve faces, "f 1 2 3 4" through
				// "f 45 46 47 48".
				for(int j=0; j<k/4; j++){
					filewriter.write("f " + (1+j*4) + " " + (2+j*4) + " " + (3+j*4) + " " + (4+j*4) + "\n");
				}
				
				filewriter.close();
				
			} else {
				System.out.println("ファイルに書き込めません");
			}
		} catch(IOException e){
			System.out.println(e);
		}
	}
	
	/**
	 * Returns true only for an existing regular file that can be written.
	 */
	private static boolean checkBeforeWritefile(File file){
		if(file.exists()){
			if (file.isFile() && file.canWrite()){
				return true;
			}
		}
		return false;
	}
}
