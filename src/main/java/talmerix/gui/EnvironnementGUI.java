/*
 * Swing panel that draws the environment's robots and lights scaled by ratio, the pixels per world
 * unit, and lets the mouse move objects or add lights. paint first recomputes ratio, then stores
 * its Graphics in g, and every drawing helper draws through that g, so the helpers only work
 * inside a paint call. A press on empty space creates a light of lightType and picks it up, and a
 * press on an object picks that object up. Mouse moves then carry the held object until the next
 * press drops it.
 */
package talmerix.gui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.border.Border;

import talmerix.system.Environnement;
import talmerix.system.Light;
import talmerix.system.Robot;
import talmerix.system.Senseur;
import talmerix.system.simObject;

public class EnvironnementGUI extends JPanel {
	Border border1;
	Environnement env;
	/**
	 * Graphics of the paint call in progress; set at the start of paint and used by all the
	 * drawing helpers.
	 */
	Graphics2D g;
	/**
	 * Object held by the mouse; null while nothing is held.
	 */
	simObject object;
	Stroke petiteLigne = new BasicStroke(1);
	Stroke grosseLigne = new BasicStroke(3);
	/**
	 * Pixels per world unit, recomputed by updateSquareSize at each paint; the mouse handlers
	 * divide pixel coordinates by it to get world coordinates.
	 */
	double ratio;
	/**
	 * Diameter, in world units, of the dots drawn for sensors and curve points.
	 */
	double tailleCercle = 1.3;
	/**
	 * Type given to the light created by a press on empty space; starts as red.
	 */
	int lightType = Light.LIGHT_RED;
	
	ButtonGroup groupLight = new ButtonGroup();

	public EnvironnementGUI(Environnement env) {
		this.env = env;
		try {
			jbInit();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception {
		border1 = BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(Color.white,Color.black),BorderFactory.createEmptyBorder(1,1,1,1));
		this.setBackground(Color.white);
		this.setBorder(border1);

		addMouseMotionListener(new EnvironnementGUI_this_mouseMotionAdapter(this));
		addMouseListener(new EnvironnementGUI_this_mouseAdapter(this));
	}
	/**
	 * Plots one value per sensor in the robot's local frame, since paintRobot has already
	 * translated and rotated g: x is the sensor's relative x and y is ligne_centre + value /
	 * echelle. For example, value 8, echelle 4 and centre 3 give y = 5. A dot is drawn at each
	 * point and a thin polyline joins them. valeurs is read at every sensor index.
	 */
	public void distribution(double[] valeurs, Senseur[] senseurs, Color color, double ligne_centre, double echelle) {
		g.setColor(color);
		g.setStroke(petiteLigne);

		int[] xl = new int[senseurs.length];
		int[] yl = new int[senseurs.length];

		for (int i = 0; i < senseurs.length; i++) {
			Senseur senseur = senseurs[i];
			double x = senseur.getRelativePosition().getX();
			double y = ligne_centre + valeurs[i] / echelle;
			cercle(x, y, tailleCercle, color);
			xl[i] = (int) (x * ratio);
			yl[i] = (int) (y * ratio);
		}
		g.drawPolyline(xl, yl, valeurs.length);
	}
	public void setLightType(int type) {
		lightType = type;
	}
	/**
	 * While an object is held, it follows the pointer: pixel coordinates are divided by ratio and
	 * truncated, so pixel 150 with ratio 2.5 gives world 60.
	 */
	void mouseMoved(MouseEvent e) {
		if (object != null) {
			double realx = e.getPoint().getX() / ratio;
			double realy = e.getPoint().getY() / ratio;
			object.setPosition((int) realx, (int) realy);
			this.update();
		}
	}
	/**
	 * Presses toggle between picking up and dropping. When nothing is held, the object under the
	 * point is picked up, or a new light is created and picked up if there is none. When something
	 * is held, the press drops it where it is.
	 */
	void mousePressed(MouseEvent e) {
		if (object == null) {
			double realx = e.getPoint().getX() / ratio;
			double realy = e.getPoint().getY() / ratio;
			Point2D.Double realPoint = new Point2D.Double(realx, realy);
			object = env.getObject(realPoint);
			if (object == null) {
				Light light = new Light(lightType);
				env.addObject(light);
				light.setPosition((int) realx, (int) realy);
				object = light;
				this.update();
			}
		} else {
			object = null;
		}
	}
	void mouseReleased(MouseEvent e) {
	}
	/**
	 * ratio must be updated before anything is drawn. Only the area covered by the scaled
	 * environment is filled white, and objects are drawn in list order, so later ones cover
	 * earlier ones.
	 */
	public void paint(Graphics gg) {
		updateSquareSize();
		g = (Graphics2D) gg;
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, (int) (env.getDimension().getWidth() * ratio), (int) (env.getDimension().getHeight() * ratio));
		List objects = env.getSimObjects();
		for (int i = 0; i < objects.size(); i++) {
			if (objects.get(i) instanceof Robot) {
				paintRobot((Robot) objects.get(i));
			}
			if (objects.get(i) instanceof Light) {
				paintLight((Light) objects.get(i));
			}
		}
	}
	private void paintLight(Light light) {
		Color color = null;
		// Any other type leaves color null.
		if (light.getType() == Light.LIGHT_GREEN) {
			color = Color.green;
		}
		if (light.getType() == Light.LIGHT_RED) {
			color = Color.red;
		}
		// The light is drawn as a filled rectangle of its own dimension, centred on its position.
		carre(light.getPosition(),light.getDimension().getWidth(),light.getDimension().getHeight(),color);
	}
	/**
	 * Converts a centre and size to a top-left corner in pixels: with centre x 20, width 4 and
	 * ratio 2, the rectangle starts at pixel 36 and is 8 pixels wide.
	 */
	private void carre(Point2D p, double width, double height, Color color) {
		g.setColor(color);
		g.fillRect((int)((p.getX()-(width/2))*ratio), (int)((p.getY()-(height/2))*ratio), (int)(width*ratio), (int)(height*ratio));
	}
	private void cercle(Point2D p, double taille, Color c) {
		cercle(p.getX(), p.getY(), taille, c);
	}
	/**
	 * Ellipse variant with separate widths and heights, centred on (x, y) in world units.
	 */
	private void cercle(double x, double y, double tailleX, double tailleY, Color c) {
		g.setColor(c);
		g.fillOval((int) (x * ratio - tailleX / 2 * ratio), (int) (y * ratio - tailleY / 2 * ratio),
				(int) (tailleX * ratio), (int) (tailleY * ratio));
	}
	private void cercle(double x, double y, double taille, Color c) {
		g.setColor(c);
		g.fillOval((int) (x * ratio - taille / 2 * ratio), (int) (y * ratio - taille / 2 * ratio),
				(int) (taille * ratio), (int) (taille * ratio));
	}
	/**
	 * Draws in the robot's own frame: g is translated to the robot's position and rotated by its
	 * orientation, so the body, the sensors and the curves are all given in local coordinates. The
	 * body is a rounded rectangle, largeur by longueur, centred on the origin with arcs as wide as
	 * largeur. largeur / 2 is integer division, so a width of 5 gives 2.
	 */
	private void paintRobot(Robot robot) {
		Senseur[] senseurs = robot.getSenseurs();
		int largeur = (int) robot.getDimension().getWidth();
		int longueur = (int) robot.getDimension().getHeight();
		g.translate(robot.getPosition().getX() * ratio, robot.getPosition().getY() * ratio);
		g.rotate(robot.getOrientation());
		cercle(0, 0, 1, Color.black);
		g.setStroke(grosseLigne);
		g.setColor(Color.black);
		g.drawRoundRect(-(int) (largeur / 2 * ratio), -(int) (longueur / 2 * ratio), (int) (largeur * ratio), (int) (longueur * ratio), (int) (largeur * ratio), (int) (largeur * ratio));
		for (int i = 0; i < senseurs.length; i++) {
			cercle(senseurs[i].getRelativePosition(), tailleCercle, Color.blue);
		}
		// Orientation curves sit on one side of the body and progression curves on the other,
		// offset by (longueur - largeur)/2 in integer division; e.g. 10 and 4 give 3.
		distribution(robot.getStimuli()[Light.LIGHT_GREEN].getDist_orientation(), robot.getSenseurs(), Color.green, (longueur - largeur) / 2, largeur);
		distribution(robot.getStimuli()[Light.LIGHT_RED].getDist_orientation(), robot.getSenseurs(), Color.red, (longueur - largeur) / 2, largeur);
		distribution(robot.getStimuli()[Light.LIGHT_GREEN].getDist_progression(), robot.getSenseurs(), Color.green, -(longueur - largeur) / 2, largeur);
		distribution(robot.getStimuli()[Light.LIGHT_RED].getDist_progression(), robot.getSenseurs(), Color.red, -(longueur - largeur) / 2, largeur);
		// The rotation is undone before the translation because the translation is applied in the
		// current, rotated frame; in the other order the origin would not return to the panel
		// corner.
		g.rotate(-robot.getOrientation());
		g.translate(-robot.getPosition().getX() * ratio, -robot.getPosition().getY() * ratio);
	}
	/**
	 * Sends AWT's update call straight to paint.
	 */
	public void update(Graphics g) {
		this.paint(g);
	}
	/**
	 * Asks Swing for a repaint; the mouse handlers and the frame call this after changing the
	 * environment.
	 */
	public void update() {
		this.repaint();
	}
	/**
	 * The shorter panel side sets the scale: a 600 by 500 panel over a 100 by 100 environment
	 * takes the height branch and gives ratio 5.
	 */
	private void updateSquareSize() {
		if (this.getWidth() < this.getHeight()) {
			ratio = this.getWidth() / env.getDimension().getWidth();
		} else {

			ratio = this.getHeight() / env.getDimension().getHeight();
		}
	}
}
