package com.syvinex.zmps.conversion.layout;

public class DrawTypes
{
	//######################################SHAPE DIMENSION###################################
	public static final int SHAPE_UNIT = 21600;

	/**
	 * Only the nested constant classes and the static helpers are used, so no instance is ever
	 * created.
	 */
	private DrawTypes() {}

	//######################################SHAPE FLAG###############################################
	public class ShapeFlag
	{
		public static final int fGroup = 0X00000001;
		public static final int fChild = 0X00000002;
		public static final int fPatriarch = 0X00000004;
		public static final int fDeleted = 0X00000008;
		public static final int fOleShape = 0X00000010;
		public static final int fHaveMaster = 0X00000020;
		public static final int fFlipH = 0X00000040;
		public static final int fFlipV = 0X00000080;
		public static final int fConnector = 0X00000100;
		public static final int fHaveAnchor = 0X00000200;
		public static final int fBackground = 0X00000400;// background of document
		public static final int fHaveSpt = 0X00000800;
		/**
		 * 0xFFFFF000 covers every bit above fHaveSpt, so the defined flags occupy only the low 12
		 * bits. As an int this mask is negative.
		 */
		public static final int reserved = 0XFFFFF000;
	}

	//#####################################SHAPE TYPE#################################################
	public static class ShapeType
	{
		/**
		 * MSO_SHAPE_MIN and MSO_SHAPE_NOT_PRIMITIVE share the value 0, so a switch on type can
		 * carry only one of them as a case label.
		 */
		public static final short  MSO_SHAPE_MIN                         =    0; // First defined type.
		public static final short  MSO_SHAPE_NOT_PRIMITIVE               =    0; // Not a primitive.
		public static final short  MSO_SHAPE_RECTANGLE                   =    1; // A rectangle.
		public static final short  MSO_SHAPE_ROUNDED_RECTANGLE           =    2; // A rounded rectangle.
		public static final short  msosptEllipse                         =    3; // An ellipse.
		public static final short  msosptDiamond                         =    4; // A diamond.
		public static final short  msosptIsocelesTriangle                =    5; // An isoceles triangle.
		public static final short  msosptRightTriangle                   =    6; // A right triangle.
		public static final short  msosptParallelogram                   =    7; // A parallelogram.
		public static final short  msosptTrapezoid                       =    8; // A trapezoid.
		public static final short  msosptHexagon                         =    9; // A hexagon.
		public static final short  msosptOctagon                         =   10; // An octagon.
		public static final short  msosptPlus                            =   11; // A cross.
		public static final short  msosptStar                            =   12; // A five-pointed star.
		public static final short  msosptArrow                           =   13; // An arrow.
		public static final short  msosptThickArrow                      =   14; // A thick arrow.
		public static final short  msosptHomePlate                       =   15; // A pentagon.
		public static final short  msosptCube                            =   16; // A cube.
		public static final short  msosptBalloon                         =   17; // A balloon.
		public static final short  msosptSeal                            =   18; // A seal.
		public static final short  msosptArc                             =   19; // An arc.
		public static final short  MSO_SHAPE_LINE                        =   20; // A line.
		public static final short  msosptPlaque                          =   21; // A plaque.
		public static final short  msosptCan                             =   22; // A can.
		public static final short  msosptDonut                           =   23; // A donut.
		public static final short  MSO_SHAPE_TEXT_SIMPLE                 =   24; // Simple text.
		public static final short  msosptTextOctagon                     =   25; // Octagonal text.
		public static final short  msosptTextHexagon                     =   26; // Hexagonal text.
		public static final short  msosptTextCurve                       =   27; // Curved text.
		public static final short  msosptTextWave                        =   28; // Wave text.
		public static final short  msosptTextRing                        =   29; // Ring text.
		public static final short  msosptTextOnCurve                     =   30; // Curved text following path.
		public static final short  MSO_SHAPE_TEXT_ONRING                 =   31; // Text on ring.
		public static final short  MSO_SHAPE_STRAIGHT_CONNECTOR1         =   32; // Straight Connector.
		public static final short  MSO_SHAPE_BENT_CONNECTOR2             =   33; // Bent Connector 2.
		public static final short  MSO_SHAPE_BENT_CONNECTOR3             =   34; // Bent Connector 3.
		public static final short  MSO_SHAPE_BENT_CONNECTOR4             =   35; // Bent Connector 4.
		public static final short  MSO_SHAPE_BENT_CONNECTOR5             =   36; // Bent Connector 5.
		public static final short  MSO_SHAPE_CURVED_CONNECTOR2           =   37; // Curved Connector 2.
		public static final short  MSO_SHAPE_CURVED_CONNECTOR3           =   38; // Curved Connector 3.
		public static final short  MSO_SHAPE_CURVED_CONNECTOR4           =   39; // Curved Connector 4.
		public static final short  MSO_SHAPE_CURVED_CONNECTOR5           =   40; // Curved Connector 5.
		public static final short  msosptCallout1                        =   41; // Callout 1.
		public static final short  msosptCallout2                        =   42; // Callout 2.
		public static final short  msosptCallout3                        =   43; // Callout 3.
		public static final short  msosptAccentCallout1                  =   44; // Callout 1 with accent bar.
		public static final short  msosptAccentCallout2                  =   45; // Callout 2 with accent bar.
		public static final short  msosptAccentCallout3                  =   46; // Callout 3 with accent bar.
		public static final short  msosptBorderCallout1                  =   47; // Callout 1 with border.
		public static final short  msosptBorderCallout2                  =   48; // Callout 2 with border.
		public static final short  msosptBorderCallout3                  =   49; // Callout 3 with border.
		public static final short  msosptAccentBorderCallout1            =   50; // Callout 1 with border and accent bar.
		public static final short  msosptAccentBorderCallout2            =   51; // Callout 2 with border and accent bar.
		public static final short  msosptAccentBorderCallout3            =   52; // Callout 3 with border and accent bar.
		public static final short  msosptRibbon                          =   53; // A Ribbon.
		public static final short  msosptRibbon2                         =   54; // Ribbon 2.
		public static final short  msosptChevron                         =   55; // Chevron.
		public static final short  msosptPentagon                        =   56; // Pentagon.
		public static final short  msosptNoSmoking                       =   57; // No Smoking symbol.
		public static final short  msosptSeal8                           =   58; // 8-point Star.
		public static final short  msosptSeal16                          =   59; // 16-point Star.
		public static final short  msosptSeal32                          =   60; // 32-point Star.
		public static final short  msosptWedgeRectCallout                =   61; // Rectangular Callout.
		public static final short  msosptWedgeRRectCallout               =   62;  // Rounded Rectangular Callout.
		public static final short  msosptWedgeEllipseCallout             =   63; // Oval Callout.
		public static final short  msosptWave                            =   64; // Wave.
		public static final short  msosptFoldedCorner                    =   65; // Folded Corner.
		public static final short  msosptLeftArrow                       =   66; // Left Arrow.
		public static final short  msosptDownArrow                       =   67; // Down Arrow.
		public static final short  msosptUpArrow                         =   68; // Up Arrow.
		public static final short  msosptLeftRightArrow                  =   69; // Left Right Arrow.
		public static final short  msosptUpDownArrow                     =   70; // Up Down Arrow.
		public static final short  msosptIrregularSeal1                  =   71; // Irregular Seal 1.
		public static final short  msosptIrregularSeal2                  =   72; // Irregular Seal 2.
		public static final short  msosptLightningBolt                   =   73; // Lightning Bolt.
		public static final short  msosptHeart                           =   74; // Heart.
		public static final short  MSO_SHAPE_PICTURE_FRAME               =   75; // Frame.
		public static final short  msosptQuadArrow                       =   76; // Quad-Arrow.
		public static final short  msosptLeftArrowCallout                =   77; // Left Arrow Callout.
		public static final short  msosptRightArrowCallout               =   78; // Right Arrow Callout.
		public static final short  msosptUpArrowCallout                  =   79; // Up Arrow Callout.
		public static final short  msosptDownArrowCallout                =   80; // Down Arrow Callout.
		public static final short  msosptLeftRightArrowCallout           =   81; // Left-Right-Arrow Callout.
		public static final short  msosptUpDownArrowCallout              =   82; // Up-Down-Arrow Callout.
		public static final short  msosptQuadArrowCallout                =   83; // Quad-Arrow Callout.
		public static final short  msosptBevel                           =   84; // Beveled rectangle.
		public static final short  msosptLeftBracket                     =   85; // Left Bracket.
		public static final short  msosptRightBracket                    =   86; // Right Bracket.
		public static final short  msosptLeftBrace                       =   87; // Left Brace.
		public static final short  msosptRightBrace                      =   88; // Right Brace.
		public static final short  msosptLeftUpArrow                     =   89; // Left up Arrow.
		public static final short  msosptBentUpArrow                     =   90; // Bent up Arrow.
		public static final short  msosptBentArrow                       =   91; // Bent Arrow.
		public static final short  msosptSeal24                          =   92; // Seal 24 Point Star.
		public static final short  msosptStripedRightArrow               =   93; // Striped Right Arrow.
		public static final short  msosptNotchedRightArrow               =   94; // Notched Right Arrow.
		public static final short  msosptBlockArc                        =   95; // Block Arc.
		public static final short  msosptSmileyFace                      =   96; // Smiley Face.
		public static final short  msosptVerticalScroll                  =   97; // Vertical Scroll.
		public static final short  msosptHorizontalScroll                =   98; // Horizontal Scroll.
		public static final short  msosptCircularArrow                   =   99; // Circular Arrow.
		public static final short  msosptNotchedCircularArrow            =  100; // Notched Circular Arrow.
		public static final short  msosptUturnArrow                      =  101; // Uturn Arrow.
		public static final short  msosptCurvedRightArrow                =  102; // Curved Right Arrow.
		public static final short  msosptCurvedLeftArrow                 =  103; // Curved Left Arrow.
		public static final short  msosptCurvedUpArrow                   =  104; // Curved Up Arrow.
		public static final short  msosptCurvedDownArrow                 =  105; // Curved Down Arrow.
		public static final short  msosptCloudCallout                    =  106; // Cloud Callout.
		public static final short  msosptEllipseRibbon                   =  107; // Curved Ribbon.
		public static final short  msosptEllipseRibbon2                  =  108; // Curved Ribbon 2.
		public static final short  msosptFlowChartProcess                =  109; // Flow Chart: Process.
		public static final short  msosptFlowChartDecision               =  110; // Flow Chart: Decision.
		public static final short  msosptFlowChartInputOutput            =  111; // Flow Chart: Input Output.
		public static final short  msosptFlowChartPredefinedProcess      =  112; // Flow Chart: Predefined Process.
		public static final short  msosptFlowChartInternalStorage        =  113; // Flow Chart: Internal Storage.
		public static final short  msosptFlowChartDocument               =  114; // Flow Chart: Document.
		public static final short  msosptFlowChartMultidocument          =  115; // Flow Chart: Multi Document.
		public static final short  msosptFlowChartTerminator             =  116; // Flow Chart: Terminator.
		public static final short  msosptFlowChartPreparation            =  117; // Flow Chart: Preparation.
		public static final short  msosptFlowChartManualInput            =  118; // Flow Chart: Manual Input.
		public static final short  msosptFlowChartManualOperation        =  119; // Flow Chart: Manual Operation.
		public static final short  msosptFlowChartConnector              =  120; // Flow Chart: Connector.
		public static final short  msosptFlowChartPunchedCard            =  121; // Flow Chart: Card.
		public static final short  msosptFlowChartPunchedTape            =  122; // Flow Chart: Punched Tape.
		public static final short  msosptFlowChartSummingJunction        =  123; // Flow Chart: Summing Junction.
		public static final short  msosptFlowChartOr                     =  124; // Flow Chart: OR.
		public static final short  msosptFlowChartCollate                =  125; // Flow Chart: Collate.
		public static final short  msosptFlowChartSort                   =  126; // Flow Chart: Sort.
		public static final short  msosptFlowChartExtract                =  127; // Flow Chart: Extract.
		public static final short  msosptFlowChartMerge                  =  128; // Flow Chart: Merge.
		public static final short  msosptFlowChartOfflineStorage         =  129; // Flow Chart: Offline Storage.
		public static final short  msosptFlowChartOnlineStorage          =  130; // Flow Chart: Stored Data.
		public static final short  msosptFlowChartMagneticTape           =  131; // Flow Chart: Sequential Access Storage.
		public static final short  msosptFlowChartMagneticDisk           =  132; // Flow Chart: Magnetic Disk.
		public static final short  msosptFlowChartMagneticDrum           =  133; // Flow Chart: Direct Access Storage.
		public static final short  msosptFlowChartDisplay                =  134; // Flow Chart: Display.
		public static final short  msosptFlowChartDelay                  =  135; // Flow Chart: Delay.
		public static final short  MSO_SHAPE_PLAIN_TEXT                  =  136; // Plain text.
		public static final short  msosptTextStop                        =  137; // Stop sign.
		public static final short  msosptTextTriangle                    =  138; // Triangle.
		public static final short  msosptTextTriangleInverted            =  139; // Inverted Triangle.
		public static final short  msosptTextChevron                     =  140; // Chevron.
		public static final short  msosptTextChevronInverted             =  141; // Inverted Chevron.
		public static final short  msosptTextRingInside                  =  142; // Ring inside.
		public static final short  msosptTextRingOutside                 =  143; // Ring outside.
		public static final short  msosptTextArchUpCurve                 =  144; // Arch up curve.
		public static final short  msosptTextArchDownCurve               =  145; // Arch down curve.
		public static final short  msosptTextCircleCurve                 =  146; // Circle curve.
		public static final short  msosptTextButtonCurve                 =  147; // Button curve.
		public static final short  msosptTextArchUpPour                  =  148; // Arch up pour.
		public static final short  msosptTextArchDownPour                =  149; // Arch down pour.
		public static final short  msosptTextCirclePour                  =  150; // Circle pour.
		public static final short  msosptTextButtonPour                  =  151; // Button pour.
		public static final short  msosptTextCurveUp                     =  152; // Curve up.
		public static final short  msosptTextCurveDown                   =  153; // Curve down.
		public static final short  msosptTextCascadeUp                   =  154; // Cascade up.
		public static final short  msosptTextCascadeDown                 =  155; // Cascade down.
		public static final short  msosptTextWave1                       =  156; // Wave 1.
		public static final short  msosptTextWave2                       =  157; // Wave 2.
		public static final short  msosptTextWave3                       =  158; // Wave 3.
		public static final short  msosptTextWave4                       =  159; // Wave 4.
		public static final short  msosptTextInflate                     =  160; // Inflate.
		public static final short  msosptTextDeflate                     =  161; // Deflate.
		public static final short  msosptTextInflateBottom               =  162; // Inflate bottom.
		public static final short  msosptTextDeflateBottom               =  163; // Deflate bottom.
		public static final short  msosptTextInflateTop                  =  164; // Inflate top.
		public static final short  msosptTextDeflateTop                  =  165; // Deflate top.
		public static final short  msosptTextDeflateInflate              =  166; // Deflate Inflate
		public static final short  msosptTextDeflateInflateDeflate       =  167; // Deflate Inflate Deflate.
		public static final short  msosptTextFadeRight                   =  168; // Fade right.
		public static final short  msosptTextFadeLeft                    =  169; // Fade left.
		public static final short  msosptTextFadeUp                      =  170; // Fade up.
		public static final short  msosptTextFadeDown                    =  171; // Fade down.
		public static final short  MSO_TEXT_SLANT_UP                   =  172; // Slant up.
		public static final short  MSO_TEXT_SLANT_DOWN                 =  173; // Slant down.
		public static final short  msosptTextCanUp                       =  174; // Can up.
		public static final short  msosptTextCanDown                     =  175; // Can down.
		public static final short  msosptFlowChartAlternateProcess       =  176; // Flow Chart: Alternate Process.
		public static final short  msosptFlowChartOffpageConnector       =  177; // Flow Chart: Off-Page Connector.
		public static final short  msosptCallout90                       =  178; // Callout 90.
		public static final short  msosptAccentCallout90                 =  179; // Callout 90 Accent Bar.
		public static final short  msosptBorderCallout90                 =  180; // Callout 90 Border.
		public static final short  msosptAccentBorderCallout90           =  181; // Callout 90 Accent Border.
		public static final short  msosptLeftRightUpArrow  	          =  182; // Left Right Up Arrow.
		public static final short  msosptSun                             =  183; // Sun.
		public static final short  msosptMoon                            =  184; // Moon.
		public static final short  msosptBracketPair                     =  185; // Bracket Pair.
		public static final short  msosptBracePair                       =  186; // Brace Pair.
		public static final short  msosptSeal4                           =  187; // 4-point Star.
		public static final short  msosptDoubleWave                      =  188; // Double Wave.
		public static final short  msosptActionButtonBlank               =  189; // Blank button.
		public static final short  msosptActionButtonHome                =  190; // House Button.
		public static final short  msosptActionButtonHelp                =  191; // Help Button.
		public static final short  msosptActionButtonInformation         =  192; // Information Button.
		public static final short  msosptActionButtonForwardNext         =  193; // Forward or next button.
		public static final short  msosptActionButtonBackPrevious        =  194; // Back or Previous Button.
		public static final short  msosptActionButtonEnd                 =  195; // End Button.
		public static final short  msosptActionButtonBeginning           =  196; // Beginning Button.
		public static final short  msosptActionButtonReturn              =  197; // Return Button.
		public static final short  msosptActionButtonDocument            =  198; // Document Button.
		public static final short  msosptActionButtonSound               =  199; // Sound Button.
		public static final short  msosptActionButtonMovie               =  200; // Movie Button.
		public static final short  msosptHostControl                     =  201; // Host Control.
		public static final short  MSO_SHAPE_TEXT_BOX                  =  202; // Text Box.

		// One past the last defined type
		public static final short  MSO_SHAPE_MAX                       = 	203;
		/**
		 * 302 and 303 are 100 above 202 and 203, so they stay outside the range 0..202.
		 */
		public static final short  NATIVE_3D_LINE                      = 	302;
		public static final short  NATIVE_3D_PLANE                     = 	303;

		/**
		 * 4095 = 0xFFF, the largest 12-bit value and far above every other type here.
		 */
		public static final short  msosptNil                              = 4095; // predefined shape placeholder

		/**
		 * Returns true for every type from 136 to 175 inclusive, so the plain text, text stop and
		 * triangle shapes, the text effects, both slant types and both can types all count. A new
		 * type inserted inside that numeric range joins this set.
		 */
		public static boolean isWordArt(int theShapeType) {
				return ((theShapeType >= MSO_SHAPE_PLAIN_TEXT) && (theShapeType <= msosptTextCanDown));
		}

		/**
		 * Only the line (20) and the connector types 32..40 match. The straight connector, the
		 * four bent connectors and the four curved connectors are contiguous, so any other value
		 * between 32 and 40 would match as well.
		 */
		public static boolean isLineConnector(int theShapeType) {
				return
					(theShapeType==DrawTypes.ShapeType.MSO_SHAPE_LINE ) ||
					(theShapeType==DrawTypes.ShapeType.MSO_SHAPE_STRAIGHT_CONNECTOR1 ) ||
					(theShapeType==DrawTypes.ShapeType.MSO_SHAPE_BENT_CONNECTOR2 ) ||
					(theShapeType==DrawTypes.ShapeType.MSO_SHAPE_BENT_CONNECTOR3 ) ||
					(theShapeType==DrawTypes.ShapeType.MSO_SHAPE_BENT_CONNECTOR4 ) ||
					(theShapeType==DrawTypes.ShapeType.MSO_SHAPE_BENT_CONNECTOR5 ) ||
					(theShapeType==DrawTypes.ShapeType.MSO_SHAPE_CURVED_CONNECTOR2 ) ||
					(theShapeType==DrawTypes.ShapeType.MSO_SHAPE_CURVED_CONNECTOR3 ) ||
					(theShapeType==DrawTypes.ShapeType.MSO_SHAPE_CURVED_CONNECTOR4 ) ||
					(theShapeType==DrawTypes.ShapeType.MSO_SHAPE_CURVED_CONNECTOR5 );
		}

		/**
		 * Inclusive range 189..200, from the blank button to the movie button. msosptHostControl
		 * at 201 falls outside it.
		 */
		public static boolean isActionButton(int theShapeType) {
				return (theShapeType>=DrawTypes.ShapeType.msosptActionButtonBlank) && (theShapeType<=DrawTypes.ShapeType.msosptActionButtonMovie);
		}
		public static boolean isFlowChart(int theShapeType) {
				// && binds tighter than ||, so this is the range 109..135 or exactly 176 or 177.
				// Types 136..175 between them are never flow charts here.
				return (theShapeType>=DrawTypes.ShapeType.msosptFlowChartProcess) && (theShapeType<=DrawTypes.ShapeType.msosptFlowChartDelay)
						|| (theShapeType==DrawTypes.ShapeType.msosptFlowChartAlternateProcess) || (theShapeType==DrawTypes.ShapeType.msosptFlowChartOffpageConnector)
						;

		}

		/**
		 * Matches eleven fixed types plus the action-button range 189..200. Type 201,
		 * msosptHostControl, is not part of that range.
		 */
		public static boolean binaryInscribeIsometric(int theShapeType) {
				return ((theShapeType==DrawTypes.ShapeType.MSO_SHAPE_ROUNDED_RECTANGLE)           ||
						(theShapeType==DrawTypes.ShapeType.msosptOctagon)           ||
						(theShapeType==DrawTypes.ShapeType.msosptPlus)     ||
						(theShapeType==DrawTypes.ShapeType.msosptCube)           ||
						(theShapeType==DrawTypes.ShapeType.msosptPlaque)        ||
						(theShapeType==DrawTypes.ShapeType.msosptBevel)          ||
						(theShapeType==DrawTypes.ShapeType.msosptVerticalScroll) ||
						(theShapeType==DrawTypes.ShapeType.msosptHorizontalScroll) ||
						(theShapeType==DrawTypes.ShapeType.msosptFlowChartAlternateProcess) ||
						(theShapeType==DrawTypes.ShapeType.msosptBracketPair)    ||
						(theShapeType==DrawTypes.ShapeType.msosptBracePair)    ||
						isActionButton(theShapeType));
		}

		// Default stroke and fill are disabled for the following shapes.
		public static boolean disableDefaultStrokeAndFill(int theShapeType) {
				// This is the set from binaryInscribeIsometric plus msosptFlowChartCollate and
				// MSO_SHAPE_TEXT_BOX. Extend the two lists together when a shared shape is added.
				return ((theShapeType==DrawTypes.ShapeType.MSO_SHAPE_ROUNDED_RECTANGLE) ||  //round rec
						(theShapeType==DrawTypes.ShapeType.msosptOctagon)  ||   //octagon
						(theShapeType==DrawTypes.ShapeType.msosptPlus) || //cross
						(theShapeType==DrawTypes.ShapeType.msosptCube) || //Cube
						(theShapeType==DrawTypes.ShapeType.msosptPlaque) || //plaque
						(theShapeType==DrawTypes.ShapeType.msosptBevel) || //Beveled rectangle
						(theShapeType==DrawTypes.ShapeType.msosptVerticalScroll) || //Vertical Scroll
						(theShapeType==DrawTypes.ShapeType.msosptHorizontalScroll) || //Horizontal Scroll
						(theShapeType==DrawTypes.ShapeType.msosptFlowChartAlternateProcess) || // alternate process
						(theShapeType==DrawTypes.ShapeType.msosptBracketPair) ||
						(theShapeType==DrawTypes.ShapeType.msosptBracePair) ||
						(theShapeType==DrawTypes.ShapeType.msosptFlowChartCollate) ||
						(theShapeType==DrawTypes.ShapeType.MSO_SHAPE_TEXT_BOX) ||
						isActionButton(theShapeType));
		}
	}

	//######################################FILL TYPE###########################
	public class FillType
	{
		/**
		 * Codes 0..0x10 are consecutive except that the constant below and the one after it both
		 * equal 0x08.
		 */
		public static final byte MSO_FILL_SOLID = 0x00;
		public static final byte MSO_FILL_PATTERN = 0x01;
		public static final byte MSO_FILL_TEXTURE = 0x02;
		public static final byte MSO_FILL_PICTURE = 0x03;
		public static final byte MSO_FILL_SHADE = 0x04;
		public static final byte MSO_FILL_SHADE_CENTER = 0x05;
		public static final byte MSO_FILL_SHADE_SHAPE = 0x06;
		public static final byte MSO_FILL_SHADE_SCALE = 0x07;
		public static final byte MSO_FILL_SHADE_CIRCLE = 0x08;
		public static final byte MSO_FILL_SHADE_TITLE = 0x08;
		public static final byte MSO_FILL_BACKGROUND = 0x09;
		public static final byte MSO_FILL_META_HATCHED = 0x0a;
		public static final byte DOP_FILL_SHADING = 0x0b;
		public static final byte DOP_FILL_CLIP = 0x0c;
		public static final byte DOP_FILL_UNCLIP = 0x0d;
		public static final byte DOP_FILL_EMF_CLIP = 0x0e;
		public static final byte DOP_FILL_EMF_UNCLIP = 0x0f;
		public static final byte DOP_FILL_TRANSPARENT = 0x10;
	}

	//##########################################DzType############################
	public class DzType
	{
		/**
		 * Values run 0..0x0B without gaps. The comments describe how the graphic's aspect is
		 * matched to the shape for each mode.
		 */
		public static final byte MSO_DZTYPE_DEFAULT = 0x00;   // No aspect is fixed.
		public static final byte MSO_DZTYPE_A = 0x01;   // Horizontal aspect is fixed.
		public static final byte MSO_DZTYPE_V = 0x02;   // Vertical aspect is fixed.
		public static final byte MSO_DZTYPE_SHAPE = 0x03;   // The aspect of the shape is fixed.
		public static final byte MSO_DZTYPE_FIXEDASPECT = 0x04;   // Both aspects are fixed. Though
		// the aspect conforms to the fixed aspect no geometry adjust is done. The graphic is scaled to fill
		// the size of the shape.
		public static final byte MSO_DZTYPE_AFIXED = 0x05;   // The horizontal aspect is fixed, vertical is shape aspect.
		// Again, this aspect is conformed to but no geometry adjustment is done.
		//The figure is scaled to fit within the shape boundaries.
		public static final byte MSO_DZTYPE_VFIXED = 0x06;   // The vertical aspect is fixed, horizontal is shape aspect.
		// Figure is scaled to fill the full shape.
		public static final byte MSO_DZTYPE_SHAPEFIXED = 0x07;   // The horizontal size is fixed, vertical size is fixed.
		// In this case, the shape is ignored and the graphic determines the aspect.
		// Note that if rcAlign is used in place of rcDest then part of the shape image may be truncated.
		public static final byte MSO_DZTYPE_FIXEDASPECTENLARGE = 0x08;   // Both aspects are fixed.
		// As in msodzFixedAspect the aspects conform to the graphic just sized
		// to fill the shape but in this case the graphic and shape may not align.
		// In other words the graphic would hang outside of the shape. rcDest would
		// be equal in any case to the actual graphic size.
		public static final byte MSO_DZTYPE_AFIXEDBIG = 0x09;   // Horizontal scaling = Vertical scaling. To calculate, the horizontal
		// size of the shape will be treated as the normal aspect.
		//The vertical scaling will be identical to the horizontal.
		//If the resulting vertical size is too large for the shape, then vertical aspect is used.
		public static final byte MSO_DZTYPE_VFIXEDBIG = 0x0a;   // Vertical scaling = Horizontal scaling. To calculate, the
		// vertical size of the shape will be treated as the normal
		// aspect. The horizontal scaling will be identical to the vertical. If
		// the resulting horizontal size is too large, then  horizontal aspect is
		// used.
		public static final byte MSO_DZTYPE_SHAPEFIXEDBIG = 0x0b;   // Both aspects are fixed and the original shape size is ignored.
	}

	// #################################################LINE TYPE######################
	public class LineType
	{
		/**
		 * LineType reuses the name MSO_LINE_SOLID with value 0 from LineDashing. Qualify it with
		 * the class name when both classes are imported.
		 */
		public static final byte MSO_LINE_SOLID = 0x00;
		public static final byte MSO_LINE_PATTERN = 0x01;
		public static final byte MSO_LINE_TEXTURE = 0x02;
		public static final byte MSO_LINE_PICTURE = 0x03;
	}

	//#################################################LINESTYLE######################
	public class LineStyle
	{
		public static final byte MSO_LINE_SIMPLE =0x00;
		public static final byte MSO_LINE_DOUBLE =0x01;
		public static final byte MSO_LINE_THICK_THIN =0x02;
		public static final byte MSO_LINE_THIN_THICK =0x03;
		public static final byte MSO_LINE_TRIPLE =0x04;
	}

	//##################################################LINEDASHING#####################
	public class LineDashing
	{
		/**
		 * This has the same name and value as LineType.MSO_LINE_SOLID. Statically importing both
		 * classes makes the unqualified name ambiguous.
		 */
		public static final byte MSO_LINE_SOLID =0x00;
		public static final byte MSO_LINE_DASH_SYS =0x01;
		public static final byte MSO_LINE_DOT_SYS =0x02;
		public static final byte MSO_LINE_DASH_DOT_SYS =0x03;
		public static final byte MSO_LINE_DASH_DOT_DOT_SYS =0x04;
		public static final byte MSO_LINE_DOT_GEL =0x05;
		public static final byte MSO_LINE_DASH_GEL =0x06;
		public static final byte MSO_LINE_LONG_DASH_GEL =0x07;
		public static final byte MSO_LINE_DASH_DOT_GEL =0x08;
		public static final byte MSO_LINE_LONG_DASH_DOT_GEL =0x09;
		public static final byte MSO_LINE_LONG_DASH_DOT_DOT_GEL = 0x0a;
	}

	//########################################LINEARROW#####################
	public class LineArrow
	{
		/**
		 * Values 0..5 are consecutive, with 0 meaning no arrow.
		 */
		public static final byte MSO_LINE_NO_ARROW =0x00;
		public static final byte MSO_LINE_ARROW_ARROW =0x01;
		public static final byte MSO_LINE_ARROW_STEALTH_ARROW =0x02;
		public static final byte MSO_LINE_ARROW_DIAMOND_ARROW =0x03;
		public static final byte MSO_LINE_ARROW_OVAL_ARROW =0x04;
		public static final byte MSO_LINE_ARROW_OPEN_ARROW =0x05;
	}

	//######################################LineArrowWidth######################
	public class LineArrowWidth
	{
		/**
		 * Width and length (below) both use 0, 1 and 2 for small, medium and large.
		 */
		public static final byte MSO_LINE_NARROW_ARROW =0x00;
		public static final byte MSO_LINE_MEDIUM_WIDTH_ARROW =0x01;
		public static final byte MSO_LINE_WIDE_ARROW =0x02;
	}

	//#####################################LineArrowLength#########
	public class LineArrowLength
	{
		public static final byte MSO_LINE_SHORT_ARROW =0x00;
		public static final byte MSO_LINE_MEDIUM_LEN_ARROW =0x01;
		public static final byte MSO_LINE_LONG_ARROW =0x02;
	}

	//####################################LINEJOIN###################
	public class LineJoin
	{
		/**
		 * Values 0..2 are consecutive.
		 */
		public static final byte MSO_LINE_JOIN_BEVEL =0x00;
		public static final byte MSO_LINE_JOIN_MITER =0x01;
		public static final byte MSO_LINE_JOIN_ROUND =0x02;
	}

	//##################################LINECAP######################
	public class LineCap
	{
		/**
		 * Round is 0, so an unset cap field reads as round.
		 */
		public static final byte MSO_LINE_END_CAP_ROUND =0x00;
		public static final byte MSO_LINE_END_CAP_SQUARE =0x01;
		public static final byte MSO_LINE_END_CAP_FLAT =0x02;
	}

	//#################################CXSTYLE#######################
	public class CxStyle
	{
		// Connector style
		public static final byte MSO_CX_STYLE_STRAIGHT =0x00;       /* Connector lies In a single line */
		/**
		 * MSO_CX_STYLE_NONE at 0x03 is the value for shapes that are not connectors.
		 */
		public static final byte MSO_CX_STYLE_BENT =0x01;           /* Connector lies In a series Of straight lines */
		public static final byte MSO_CX_STYLE_CURVED=0x02;         /* Connector lies In a single curve */
		public static final byte MSO_CX_STYLE_NONE =0x03;          /* Used On non-connectors */
	}

	//##################################SHADETYPE#######################################
	public class ShadeType
	{
		// Shade types
		public static final int MSO_SHADE_NONE =	0;            /* No special shading */
		/**
		 * The shade types are single bits, so several can be OR-ed into one value together with
		 * the shade parameter held in the high 16 bits.
		 */
		public static final int MSO_SHADE_GAMMA = 	0x00000001;   /* Gamma shaded fill */
		public static final int MSO_SHADE_SIGMA =	0x00000002;   /* Sigma shaded fill */
		public static final int MSO_SHADE_BAND =	0x00000004;   /* Band shaded fill */
		public static final int MSO_SHADE_ONE_COLOR =	0x00000008;   /* One color fill Of two specified */

		// Shade parameter (for msoFillSigma only)
		public static final int MSO_SHADE_PARAMETER_SHIFT = 16;
		/**
		 * As a Java int this mask is negative. Use >>> rather than >> after masking so the
		 * parameter is not sign-extended.
		 */
		public static final int MSO_SHADE_PARAMETER_MASK =	0xFFFF0000;
		// default shade
		public static final int MSO_SHADE_DEFAULT = 0x40000000 | 0x00003;
	}

	//############################SHAPEFILL##############################
	public class ShapeFill
	{
		// ShapeFill types
		public static final byte MSO_SHAPE_RECT_FILL = 0x00;               /* Rectangular fill */
		/**
		 * Rectangular fill is 0, so an unset value reads as rectangular.
		 */
		public static final byte MSO_SHAPE_CONCENTRIC_FILL = 0x01;               /* Concentric shape fill */
	}

	//###############################SHAPEPATH##############################
	public class ShapePath
	{
		// Shape paths
		public static final byte MSO_SHAPE_LINES = 0x00;            /* Use <ax,ay>...<lx,ly> */
		/**
		 * The _CLOSED variants differ from their open forms only in bit 0: 0x00 and 0x01 for
		 * lines, 0x02 and 0x03 for curves.
		 */
		public static final byte MSO_SHAPE_LINES_CLOSED = 0x01;            /* Use <ax,ay>...<lx,ly> and close */
		public static final byte MSO_SHAPE_CURVES = 0x02;            /* Use <ax,ay>...<lx,ly> C1 C2... */
		public static final byte MSO_SHAPE_CURVES_CLOSED = 0x03;            /* Use <ax,ay>...<lx,ly> C1 C2... and close */
		public static final byte MSO_SHAPE_COMPLEX = 0x04;            /* Use PC0..PCn */
	}

	//###################################SHADOWTYPE############################
	public class ShadowType
	{
		/**
		 * Values 0..5 are consecutive, with offset as 0.
		 */
		public static final byte MSO_SHADOW_OFFSET = 0x00 ;               /* Offset shadow type */
		public static final byte MSO_SHADOW_DOUBLE = 0x01 ;               /* Double shadow type */
		public static final byte MSO_SHADOW_RICH = 0x02;               /* Rich shadow type */
		public static final byte MSO_SHADOW_SHAPE = 0x03;               /* Replace shape type with another shape */
		public static final byte MSO_SHADOW_DRAWING = 0x04;               /* Drawing-only shadow type */
		public static final byte MSO_SHADOW_EMBOSSORENGRAVE = 0x05 ;      /* Embossed shape */
	}

	//########################################PC#####################################
	// Complex shape path segments, pc
	public class PC
	{
		/**
		 * L, C, M, X and E are 0..4, and the escape and invalid codes are 5..7. The relative forms
		 * R, V and T are 10..12, so 8 and 9 are unused.
		 */
		public static final short L = 0x0000;         /* One point Specified      <pt> */
		public static final short C = 0x0001;         /* Bezier curve defined     <pt> <pt> <pt> */
		public static final short M = 0x0002;         /* New local origin         <pt> */
		public static final short X = 0x0003;         /* Close at the endpoint    none */
		public static final short E = 0x0004;         /* End the shape            none */
		public static final short MSO_PATH_ESCAPE = 0x0005;         /* Escape code              cElements <ct...>*/
		public static final short MSO_PATH_CLIENT_ESCAPE = 0x0006;         /* Client escape            cElements <ct...>*/
		public static final short MSO_PATH_INVALID = 0x0007;         /* Invalid pair Of points   <pt>*/
		public static final short R = 0x000A;         /* Relative point list      <pt> */
		public static final short V = 0x000B;         /* Relative Bezier curve    <pt> <pt> <pt> */
		public static final short T = 0x000C;         /* Relative to last        <pt> */

		// Old (P1 and P2) escape codes
		public static final short ESCAPES = 20;     /* The top escapes 20 values */
		public static final short AE = ESCAPES + 1;      /* Arc Center End */
		public static final short AL = ESCAPES + 2;      /* Arc Center Left */
		public static final short AT = ESCAPES + 3;      /* Arc Center Top */
		public static final short AR = ESCAPES + 4;      /* Arc Center Right */
		public static final short WA = ESCAPES + 5;      /* Angle to X axis start = left, start = top */
		public static final short WR = ESCAPES + 6;      /* Angle to X axis start = right, start = bottom */
		public static final short QX = ESCAPES + 7;      /* ellipse bulging quadrant end = left, end = bottom */
		public static final short QY = ESCAPES + 8;      /* ellipse bulging quadrant end = right, end = top */
		public static final short QB = ESCAPES + 9;      /*       "        "    "        "          end = apex, end = apex */
		public static final short NF = ESCAPES + 10;      /* Next False (always skip to next complex) */
		public static final short NS = ESCAPES + 11;      /* Next True test (if non-parameter, fall through) */

		// Formula escape codes
		public static final short FL = 52;
		public static final short FK = 53;
		public static final short FD = 54;
		public static final short FC = 55;

		/**
		 * 0x64 = 100 and 0x65 = 101 for NP. Both are clear of the escape codes 21..31 and the
		 * formula codes 52..55.
		 */
		public static final short XA = 0x0064;     /* new path per shape */

		public static final short NP = 0x0065;
		/**
		 * 0x7F = 127, the largest value of a signed byte.
		 */
		public static final short NOOP = 0x7F;
	}

	//######################################GF#####################################
	// Geometry formula definitions */
	public class GF
	{
		/**
		 * N1, N2 and N3 in these comments are a formula's three operands. The codes are
		 * consecutive from 0 to 0x13, and FUNDEFINED 0x14 is one past them.
		 */
		public static final short FSUM = 0x0000;           /* N1 + N2 + N3 */
		public static final short FPROD = 0x0001;           /* N1 * N2 * N3 */
		public static final short FMID = 0x0002;           /* (N1 + N2) / 2^N3 */
		public static final short FABS = 0x0003;           /* |N1| */
		public static final short FMIN = 0x0004;           /* min(N1, N2) */
		public static final short FMAX = 0x0005;           /* max(N1, N2) */
		public static final short FIF = 0x0006;           /* N1 > 0 ? N2: N3 */
		public static final short FMOD = 0x0007;           /* sqrt(N1^2 + N2^2 + N3^2) */
		/**
		 * 3600 degrees means the result is offset by ten full turns.
		 */
		public static final short FATAN2 = 0x0008;           /* atan2(N2,N1) + 3600 degrees */
		/**
		 * With N2 = 1 and a sum N1 + N3 whose sine is 1, the result is 65535.
		 */
		public static final short FSIN = 0x0009;           /* (N2*sinf(N1 + N3)) * 65535 */
		public static final short FCOS = 0x000A;           /* (N2*cosf(N1 + N3)) * 65535 */
		public static final short FCOSATAN2 = 0x000B;            /* N1 * cosf(atan2(N2,N3)) */
		public static final short FSINATAN2 = 0x000C;           /* N1 * sinf(atan2(N2,N3)) */
		public static final short FSQRT = 0x000D;           /* sqrt(N1) */
		/**
		 * 3600 degrees means ten full turns, divided by N3.
		 */
		public static final short FSUMANGLE = 0x000E;           /* (N1 + N2) * 3600 degrees/N3 */
		public static final short FELLIPSE = 0x000F;           /* (N3/2) * sqrt(1-(N1/N2)) */
		public static final short FTAN = 0x0010;           /* ((N1 * tanf (N2 /2^16)) * 65536) */
		public static final short FVAL = 0x0011;           /* N1 */
		public static final short FADDDIV = 0x0012;            /* N2+N3/N1 */
		/**
		 * The result is N1 only when N1 lies strictly between N2 and N3. Otherwise it is N2.
		 */
		public static final short FPIN = 0x0013;           /* N2 < N1 < N3 ? N1 : N2 */
		public static final short FUNDEFINED = 0x0014; /* undefined formula number */
	}

	//##########################GF LIST ID##########################################
	public class VT
	{
		/**
		 * Values up to 0x07FFFFFF are plain numbers. Each flag below is a single bit above that,
		 * so G, V, P1 and P2 can be tested independently with &.
		 */
		public static final int MAX_VT = 0x07ffffff;      /* values of 0x08000000 or higher initiate variable */
		public static final int G = 0x08000000;      /* gv variable flag */
		public static final int V = 0x10000000;      /* variable value flag */
		public static final int P1 = 0x20000000;      /* p1 (data) flag */
		public static final int P2 = 0x40000000;      /* p2 (data) flag */
		public static final int MAX_BIN = 1023;

		/**
		 * The *BIN values are their flag counterparts scaled down by 2^17. For example, G
		 * 0x08000000 >> 17 = 1024, and P2 0x40000000 >> 17 = 8192 = 8*1024. MAX_BIN 1023 is the
		 * largest value below GBIN.
		 */
		public static final int GBIN = 1024;        // gv variable Flag and bit #
		public static final int VBIN = 8     *1024;// variable value flag and bit #
		public static final int P1BIN = 16    *1024;// p1 (data) flag and bit #
		public static final int P2BIN = 32    *1024;// p2 (data) flag and bit #
	}

	//################################GV##################################
	// reserved gv variables */
	public class GV
	{
		/**
		 * 0x0140 = 320, so XCENTER = 320, YCENTER = 321, WIDTH = 322, HEIGHT = 323,
		 * ADJUST0..ADJUST9 = 327..336, XLIMO = 339 and YLIMO = 340. Changing MINGV shifts every
		 * one of these.
		 */
		public static final short MINGV = 0x0140;      /* X, Y always valid */
		public static final short ADJUST0 = MINGV + 7;/* 0 */
		public static final short ADJUST1 = MINGV + 8;/* 1 */
		public static final short ADJUST2 = MINGV + 9;/* 2 */
		public static final short ADJUST3 = MINGV + 10;       /* 3 */
		public static final short ADJUST4 = MINGV + 11;       /* 4 */
		public static final short ADJUST5 = MINGV + 12;       /* 5 */
		public static final short ADJUST6 = MINGV + 13;       /* 6 */
		public static final short ADJUST7 = MINGV + 14;       /* 7 */
		public static final short ADJUST8 = MINGV + 15;       /* 8 */
		public static final short ADJUST9 = MINGV + 16;       /* 9 */
		public static final short WIDTH = MINGV + 2;       /* absolute final X */
		public static final short HEIGHT = MINGV + 3;       /* absolute final Y */
		public static final short XCENTER = MINGV;        /* X CENTER of shape */
		public static final short YCENTER = MINGV + 1;       /* Y CENTER of shape */
		public static final short XLIMO = MINGV + 19;      /* frame X Limo */
		public static final short YLIMO = XLIMO + 1;      /* frame Y Limo */
	}

	//##################################TEXTALIGN############################
	public class TextAlign
	{
		/**
		 * Stretch is 0, so an unset alignment reads as justified.
		 */
		public static final byte MSO_ALIGN_TEXT_STRETCH = 0x00;   /* Justified */
		public static final byte MSO_ALIGN_TEXT_CENTER = 0x01;   /* Centered */
		public static final byte MSO_ALIGN_TEXT_LEFT = 0x02;   /* Single-justified left */
		public static final byte MSO_ALIGN_TEXT_RIGHT = 0x03;   /* Single-justified right */
		public static final byte MSO_ALIGN_TEXT_LETTERJUST = 0x04;   /* Letter justified */
		public static final byte MSO_ALIGN_TEXT_WORDJUST = 0x05;   /* Word justified */
	}

	//################################RENDERMODE#############################
	public class RenderMode
	{
		/**
		 * Full render is 0, so an unset mode renders fully.
		 */
		public static final byte MSO_FULL_RENDER = 0x00;   /* Full render */
		public static final byte MSO_WIRE_FRAME = 0x01;   /* Wire frame */
		public static final byte MSO_BOUNDING_CUBE = 0x02;   /* Bounding cube */
	}

	//###################################MetafileHatchTypes##############################
	public static class MetafileHatchTypes {
			/**
			 * The six HS_ values share the numbers 0..5 with the first six emfp values, so the two
			 * sets cannot be told apart by value alone.
			 */
			public static final int HS_HORIZONTAL =0;
			public static final int HS_VERTICAL  =1;
			public static final int HS_FDIAGONAL =2;
			public static final int HS_BDIAGONAL =3;
			public static final int HS_CROSS =4;
			public static final int HS_DIAGCROSS =5;
			/**
			 * Styles are numbered 0..52 without gaps, matching the cases in enumToString.
			 */
			public static final int emfpHatchStyleHorizontal                  =   0;
			public static final int emfpHatchStyleVertical                    =   1;
			public static final int emfpHatchStyleForwardDiagonal             =   2;
			public static final int emfpHatchStyleBackwardDiagonal            =   3;
			public static final int emfpHatchStyleLargeGrid                   =   4;
			public static final int emfpHatchStyleDiagonalCross               =   5;
			public static final int emfpHatchStyle05Percent                   =   6;
			public static final int emfpHatchStyle10Percent                   =   7;
			public static final int emfpHatchStyle20Percent                   =   8;
			public static final int emfpHatchStyle25Percent                   =   9;
			public static final int emfpHatchStyle30Percent                   =   10;
			public static final int emfpHatchStyle40Percent                   =   11;
			public static final int emfpHatchStyle50Percent                   =   12;
			public static final int emfpHatchStyle60Percent                   =   13;
			public static final int emfpHatchStyle70Percent                   =   14;
			public static final int emfpHatchStyle75Percent                   =   15;
			public static final int emfpHatchStyle80Percent                   =   16;
			public static final int emfpHatchStyle90Percent                   =   17;
			public static final int emfpHatchStyleLightDownwardDiagonal       =   18;
			public static final int emfpHatchStyleLightUpwardDiagonal         =   19;
			public static final int emfpHatchStyleDarkDownwardDiagonal        =   20;
			public static final int emfpHatchStyleDarkUpwardDiagonal          =   21;
			public static final int emfpHatchStyleWideDownwardDiagonal        =   22;
			public static final int emfpHatchStyleWideUpwardDiagonal          =   23;
			public static final int emfpHatchStyleLightVertical               =   24;
			public static final int emfpHatchStyleLightHorizontal             =   25;
			public static final int emfpHatchStyleNarrowVertical              =   26;
			public static final int emfpHatchStyleNarrowHorizontal            =   27;
			public static final int emfpHatchStyleDarkVertical                =   28;
			public static final int emfpHatchStyleDarkHorizontal              =   29;
			public static final int emfpHatchStyleDashedDownwardDiagonal      =   30;
			public static final int emfpHatchStyleDashedUpwardDiagonal        =   31;
			public static final int emfpHatchStyleDashedHorizontal            =   32;
			public static final int emfpHatchStyleDashedVertical              =   33;
			public static final int emfpHatchStyleSmallConfetti               =   34;
			public static final int emfpHatchStyleLargeConfetti               =   35;
			public static final int emfpHatchStyleZigZag                      =   36;
			public static final int emfpHatchStyleWave                        =   37;
			public static final int emfpHatchStyleDiagonalBrick               =   38;
			public static final int emfpHatchStyleHorizontalBrick             =   39;
			public static final int emfpHatchStyleWeave                       =   40;
			public static final int emfpHatchStylePlaid                       =   41;
			public static final int emfpHatchStyleDivot                       =   42;
			public static final int emfpHatchStyleDottedGrid                  =   43;
			public static final int emfpHatchStyleDottedDiamond               =   44;
			public static final int emfpHatchStyleShingle                     =   45;
			public static final int emfpHatchStyleTrellis                     =   46;
			public static final int emfpHatchStyleSphere                      =   47;
			public static final int emfpHatchStyleSmallGrid                   =   48;
			public static final int emfpHatchStyleSmallCheckerBoard           =   49;
			public static final int emfpHatchStyleLargeCheckerBoard           =   50;
			public static final int emfpHatchStyleOutlinedDiamond             =   51;
			public static final int emfpHatchStyleSolidDiamond                =   52;

			/**
			 * The int cast is redundant because theEnum is already an int.
			 */
			public static String enumToString(int theEnum )
			{
				// Case labels follow the numeric order of the constants above, so value n maps to
				// the name of the constant equal to n. The HS_ values 0..5 reuse the first six
				// names.
				switch(theEnum)
				{
					case 0:
						return ( "horizontal");
					case 1:
						return ( "vertical");
					case 2:
						return ( "forwardDiag");
					case 3:
						return ( "backwardDiag");
					case 4:
						return ( "lgGrid");
					case 5:
						return ( "diagcross");
					case 6:
						return ( "pct5");
					case 7:
						return ( "pct10");
					case 8:
						return ( "pct20");
					case 9:
						return ( "pct25");
					case 10:
						return ( "pct30");
					case 11:
						return ( "pct40");
					case 12:
						return ( "pct50");
					case 13:
						return ( "pct60");
					case 14:
						return ( "pct70");
					case 15:
						return ( "pct75");
					case 16:
						return ( "pct80");
					case 17:
						return ( "pct90");
					case 18:
						return ( "ltDnDiag");
					case 19:
						return ( "ltUpDiag");
					case 20:
						return ( "dkDnDiag");
					case 21:
						return ( "dkUpDiag");
					case 22:
						return ( "wdDnDiag");
					case 23:
						return ( "wdUpDiag");
					case 24:
						return ( "ltVert");
					case 25:
						return ( "ltHorz");
					case 26:
						return ( "narvertical");
					case 27:
						return ( "narHorz");
					case 28:
						return ( "dkVert");
					case 29:
						return ( "dkHorz");
					case 30:
						return ( "dashDnDiag");
					case 31:
						return ( "dashUpDiag");
					case 32:
						return ( "dashHorz");
					case 33:
						return ( "dashVert");
					case 34:
						return ( "smConfetti");
					case 35:
						return ( "lgConfetti");
					case 36:
						return ( "zigZag");
					case 37:
						return ( "wave");
					case 38:
						return ( "diagBrick");
					case 39:
						return ( "horzBrick");
					case 40:
						return ( "weave");
					case 41:
						return ( "plaid");
					case 42:
						return ( "divot");
					case 43:
						return ( "dotGrid");
					case 44:
						return ( "dotDmnd");
					case 45:
						return ( "shingle");
					case 46:
						return ( "trellis");
					case 47:
						return ( "sphere");
					case 48:
						return ( "smGrid");
					case 49:
						return ( "smCheck");
					case 50:
						return ( "lgCheck");
					case 51:
						return ( "openDmnd");
					case 52:
						return ( "solidDmnd");
				}
				// Any value outside 0..52, including negatives, gets null rather than a name.
				// Callers must handle null before using the result.
				return null;
			}
	}


	//####################################FillFlag###################################
	public static class FillFlag {
			/**
			 * The low seven bits hold flag values, and bits 16..22 mark which of those values are
			 * in use.
			 */
			public static final int fNoFillHitTest =   0x00000001;
			public static final int fillUseRect =   0x00000002;
			public static final int fillShape =  0x00000004;
			public static final int fHitTestFill =  0x00000008;
			public static final int fFilled =  0x00000010;
			public static final int fUseShapeAnchor =  0x00000020;
			public static final int fRecolorFillAsPicture =  0x00000040;
			/**
			 * Each fUse bit equals its low flag << 16. For example, fFilled 0x10 << 16 = 0x100000.
			 * Keep new pairs on that offset.
			 */
			public static final int fUseNoFillHitTest = 0x00010000;
			public static final int fUseFillUseRect = 0x00020000;
			public static final int fUseFillShape = 0x00040000;
			public static final int fUsefHitTestFill = 0x00080000;
			public static final int fUsefFilled = 0x00100000;
			public static final int fUsefUseShapeAnchor = 0x00200000;
			public static final int fUsefRecolorFillAsPicture = 0x00400000;
	}

	//#################################GroupFlag######################################
	public static class GroupFlag {
			/**
			 * Bits 0..15 hold flag values and bits 16..31 mark which of them are in use, so all 32
			 * bits of the int are taken.
			 */
			public static final int fPrint                     =  0x00000001;
			public static final int fHidden                    =  0x00000002;
			public static final int fOneD                      =  0x00000004;
			public static final int fIsButton                  =  0x00000008;
			public static final int fOnDblClickNotify          =  0x00000010;
			public static final int fBehindDocument            =  0x00000020;
			public static final int fEditedWrap                =  0x00000040;
			public static final int fScriptAnchor              =  0x00000080;
			public static final int fReallyHidden              =  0x00000100;
			public static final int fAllowOverlap              =  0x00000200;
			public static final int fUserDrawn                 =  0x00000400;
			public static final int fHorizRule                 =  0x00000800;
			public static final int fNoShadeHR                 =  0x00001000;
			public static final int fStandardHR                =  0x00002000;
			public static final int fIsBullet                  =  0x00004000;
			public static final int fLayoutInCell              =  0x00008000;
			/**
			 * Each fUse bit is its matching low flag shifted left by 16. For example, fPrint 0x1
			 * << 16 = 0x10000. The low half holds values and the high half marks which of them are
			 * set, so new pairs must keep that 16-bit offset.
			 */
			public static final int fUsefPrint                 =  0x00010000;
			public static final int fUsefHidden                =  0x00020000;
			public static final int fUsefOneD                  =  0x00040000;
			public static final int fUsefIsButton              =  0x00080000;
			public static final int fUsefOnDblClickNotify      =  0x00100000;
			public static final int fUsefBehindDocument        =  0x00200000;
			public static final int fUsefEditedWrap            =  0x00400000;
			public static final int fUsefScriptAnchor          =  0x00800000;
			public static final int fUsefReallyHidden          =  0x01000000;
			public static final int fUsefAllowOverlap          =  0x02000000;
			public static final int fUsefUserDrawn             =  0x04000000;
			public static final int fUsefHorizRule             =  0x08000000;
			public static final int fUsefNoshadeHR             =  0x10000000;
			public static final int fUsefStandardHR            =  0x20000000;
			public static final int fUsefIsBullet              =  0x40000000;
			/**
			 * This is bit 31, so the constant is a negative int. Widening it to long sign-extends
			 * it, so mask with 0xFFFFFFFFL where a long is needed.
			 */
			public static final int fUsefLayoutInCell          =  0x80000000;
	}
}
