/*
 * Writes program data to text files in the working directory, each named by a minute stamp plus a
 * suffix. Every public method first tries to create its file, then opens a FileWriter that
 * overwrites it, but only if it exists as a writable regular file. fileObj turns a profile
 * polyline around the vertical axis into an OBJ mesh. filePattern writes the sign of each value as
 * a fold string. fileOriginal and fileFixed write one "x y" pair per line. All methods share the
 * static filename and the one Date taken when the class loads.
 */
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyFile{
  /**
   * filename is reassigned by each writer before use; pattern yields a 12-digit stamp down to the
   * minute.
   */
  private static String filename, pattern="yyyyMMddHHmm";
  /**
   * Taken once at class load, so every file written in one run gets the same prefix, and a later
   * save with the same suffix overwrites the earlier file.
   */
  private static Date date1 = new Date();
	
  public static void fileObj(ArrayList<Vec2> points, int pol){
	//ファイル名を現在時刻などにする
    SimpleDateFormat sdf1 = new SimpleDateFormat(pattern);
	filename = sdf1.format(date1) + "model_" + pol + ".obj";
    File newfile = new File(filename);
    try {
      // createNewFile returns false when the file already exists; that case is only reported, and
      // writing below still goes ahead on the existing file.
      if (newfile.createNewFile()) {
        System.out.println("ファイルの作成に成功しました");
      }
      else {
        System.out.println("ファイルの作成に失敗しました");
      }
    }
    catch (IOException e) {
      System.out.println(e);
    }
    try {
      File file = new File(filename);
      if (checkBeforeWritefile(file)){
        FileWriter filewriter = new FileWriter(file);
        int k=0;
        for(int j=0;j<points.size();j++){
          for(int i=0;i<pol;i++){
            // Ring j is profile point j turned about the vertical axis in pol equal steps: the
            // profile x becomes the radius, and y is negated and shifted by 200 to become the
            // height.
            double theta = 2*Math.PI*i/pol;
            k++;
            filewriter.write("v " + points.get(j).x*Math.cos(theta) + " " + (-1*points.get(j).y+200) + " " + points.get(j).x*Math.sin(theta) + " #" + k + "\n");
          }
        }
        // k counted every vertex, so dividing by pol gives the number of rings, which is
        // points.size(); for example, 3 points with pol 6 give 18 vertices and 3 rings.
        k = k/pol;
        int v0 = 0, v1 = 0, v2 = 0, v3 = 0;
        for(int i=0; i<k-1; i++){
          for(int j=0; j<pol-1; j++){
            // OBJ indices start at 1, and ring i holds indices i*pol+1 to i*pol+pol; the quad
            // between columns j and j+1 of rings i and i+1 is split into two triangles.
            v0 = 1+i*pol+j;
            v1 = 1+i*pol+j+1;
            v2 = 1+(i+1)*pol+j;
            v3 = 1+(i+1)*pol+j+1;
            filewriter.write("f " + v0 + " " + v3 + " " + v2 + "\n");
            filewriter.write("f " + v0 + " " + v1 + " " + v3 + "\n");
          }
          // Closes the seam between the last column and column 0, reusing values left by the final
          // j = pol-2; with pol 6 and i 0, v0=5, v1=6 and v2=11 give faces 6 7 12 and 6 1 7.
          filewriter.write("f " + (v0+1) + " " + (v1+1) + " " + (v2+1) + "\n");
          filewriter.write("f " + (v0+1) + " " + (v1+1-pol) + " " + (v1+1) + "\n");
        }
        filewriter.close();
      }
      else {
        System.out.println("ファイルに書き込めません");
      }
    }
    catch (IOException e) {
      System.out.println(e);
    }
  }
	
  public static void filePattern(Double[] output){
	//ファイル名を現在時刻などにする
	SimpleDateFormat sdf1 = new SimpleDateFormat(pattern);
    filename = sdf1.format(date1) + "pattern.txt";
    File newfile = new File(filename);
    try {
      if (newfile.createNewFile()) {
        System.out.println("ファイルの作成に成功しました");
      }
      else {
        System.out.println("ファイルの作成に失敗しました");
      }
    }
    catch (IOException e) {
      System.out.println(e);
    }
    try {
      File file = new File(filename);
      if (checkBeforeWritefile(file)){
        FileWriter filewriter = new FileWriter(file);
		filewriter.write("fold:");
		// Each entry becomes +l[j] when positive and -l[j] otherwise, so zero counts as minus, all
		// on one line with no newline; {1.5, -2.0, 0.0} gives fold:+l[0]-l[1]-l[2].
		if(output.length==0)filewriter.write("none");
        for(int j=0; j<output.length; j++){
		  if(output[j] >0) filewriter.write("+l[" + j + "]");
		  else  filewriter.write("-l[" + j + "]");
		}
        filewriter.close();
      }
      else {
        System.out.println("ファイルに書き込めません");
      }
    }
    catch (IOException e) {
      System.out.println(e);
    }
  }
  
  /**
   * True only for an existing regular file that can be written; for a directory or a read-only
   * file of that name, the writers print a message and write nothing.
   */
  private static boolean checkBeforeWritefile(File file){
    if (file.exists()){
      if (file.isFile() && file.canWrite()){
        return true;
      }
    }
    return false;
  }

  public static void fileFixed(ArrayList<Vec2> points){
	//ファイル名を現在時刻などにする
	SimpleDateFormat sdf1 = new SimpleDateFormat(pattern);
    filename = sdf1.format(date1) + "fixed.txt";
    File newfile = new File(filename);
    try {
      if (newfile.createNewFile()) {
        System.out.println("ファイルの作成に成功しました");
      }
      else {
        System.out.println("ファイルの作成に失敗しました");
      }
    }
    catch (IOException e) {
      System.out.println(e);
    }
    try {
      File file = new File(filename);
      if (checkBeforeWritefile(file)){
        FileWriter filewriter = new FileWriter(file);
        for(int j=0; j<points.size(); j++){
		  // One "x y" pair per line, the layout that the menu's Open action reads back as
		  // alternating numbers.
		  filewriter.write(points.get(j).x + " " + points.get(j).y + "\n");
        }
        filewriter.close();
      }
      else {
        System.out.println("ファイルに書き込めません");
      }
    }
    catch (IOException e) {
      System.out.println(e);
    }
  }
  
  public static void fileOriginal(ArrayList<Vec2> points){
	//ファイル名を現在時刻などにする
	SimpleDateFormat sdf1 = new SimpleDateFormat(pattern);
    filename = sdf1.format(date1) + "original.txt";
    File newfile = new File(filename);
    try {
      if (newfile.createNewFile()) {
        System.out.println("ファイルの作成に成功しました");
      }
      else {
        System.out.println("ファイルの作成に失敗しました");
      }
    }
    catch (IOException e) {
      System.out.println(e);
    }
    try {
      File file = new File(filename);
      if (checkBeforeWritefile(file)){
        FileWriter filewriter = new FileWriter(file);
        for(int j=0; j<points.size(); j++){
		  filewriter.write(points.get(j).x + " " + points.get(j).y + "\n");
        }
        filewriter.close();
      }
      else {
        System.out.println("ファイルに書き込めません");
      }
    }
    catch (IOException e) {
      System.out.println(e);
    }
  }
}
